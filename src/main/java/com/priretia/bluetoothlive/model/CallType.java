/*
 * Two-value enum of call kinds. The static block fills entries from values().
 */
package com.priretia.bluetoothlive.model;

import support.EnumSupport;

import enums.EnumEntries;

public enum CallType {
    VIDEO,
    VOICE;
    private static final EnumEntries entries;

    static {
        entries = EnumSupport.enumEntries(values());
    }
}
