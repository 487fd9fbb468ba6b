/*
 * Serializable abstract base for every call packet. Each subclass must supply getBy(), the
 * UserInfo the packet is attributed to.
 */
package com.priretia.bluetoothlive.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class CallPacket implements Serializable {
    public static final int $stable = 0;

    private CallPacket() {
    }

    /**
     * Subclasses pass null here. The marker is never read and only routes the call to the private
     * constructor.
     */
    public CallPacket(DefaultConstructorMarker marker) {
        this();
    }

    public abstract UserInfo getBy();
}
