/*
 * Two-value enum whose entries are built once from values() when the class loads.
 */
package com.priretia.bluetoothlive.model;

import support.EnumSupport;

import enums.EnumEntries;

public enum CallDirection {
    DIALING,
    INCOMING;

    private static final EnumEntries entries = EnumSupport.enumEntries(values());
}
