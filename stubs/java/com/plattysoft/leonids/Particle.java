/*
 * Stand-in for the Leonids particle library (com.plattysoft.leonids), which no registry serves:
 * one particle's start point (px), speed (px per ms), rotation (degrees) and birth time (ms).
 */
package com.plattysoft.leonids;

final class Particle {
    final float x;
    final float y;
    final float speedX;
    final float speedY;
    final float rotation;
    final long startTime;

    Particle(float x, float y, float speedX, float speedY, float rotation, long startTime) {
        this.x = x;
        this.y = y;
        this.speedX = speedX;
        this.speedY = speedY;
        this.rotation = rotation;
        this.startTime = startTime;
    }
}
