/*
 * Serializable carrier for one slice of a compressed camera image. Each slice is tagged with an
 * id, the camera facing, the frame size and its position (sequence) among totalPackets slices.
 */
package com.priretia.bluetoothlive.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * There is no equals or hashCode override, so two frames with identical fields are still unequal.
 */
public final class CameraFrame implements Serializable {
    private final int sequence;

    /**
     * The same array reference is stored and returned, so a change made through any holder shows
     * up in this frame.
     */
    private final byte[] compressedPortion;

    private final long id;

    private final int cameraFacing;

    private final int height;

    private final int width;

    private final int totalPackets;

    public final int getSequence() {
        return this.sequence;
    }

    public CameraFrame(long id, int cameraFacing, int width, int height, byte[] compressedPortion, int sequence, int totalPackets) {
        Intrinsics.checkNotNullParameter(compressedPortion, "compressedPortion");
        this.id = id;
        this.cameraFacing = cameraFacing;
        this.width = width;
        this.height = height;
        this.compressedPortion = compressedPortion;
        this.sequence = sequence;
        this.totalPackets = totalPackets;
    }

    public final byte[] getCompressedPortion() {
        return this.compressedPortion;
    }

    public final long getId() {
        return this.id;
    }

    public final int getCameraFacing() {
        return this.cameraFacing;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getTotalPackets() {
        return this.totalPackets;
    }

    @Override
    public String toString() {
        // Example: width 640, height 480, sequence 2 and totalPackets 5 give wrapper: 640x480 2/5.
        return "wrapper: " + this.width + "x" + this.height + ' ' + this.sequence + '/' + this.totalPackets;
    }
}
