/*
 * Static helpers for the bearing, speed and vertical accuracy values of android.location.Location.
 * The get, has and set methods delegate straight to the matching Location methods. The clear
 * methods instead edit a byte on the Location by reflection: they mask off one bit, write the byte
 * back, and turn reflection failures into unchecked linkage errors.
 */
package location;

import K6.b_2;

import android.location.Location;

public abstract class LocationAccuracyHelper {
    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    /**
     * The byte is read and written through b_2.m(), and the bits set in b_2.n() are cleared while
     * all other bits keep their value. For example, a stored byte 7 with a mask of 2 becomes 7 &
     * ~2 = 5.
     */
    public static void clearBearingAccuracyFlag(Location location) {
        try {
            // Clear the flag bit in the location's private fields mask
            byte b = (byte) (b_2.m().getByte(location) & ~b_2.n());
            b_2.m().setByte(location, b);
        } catch (NoSuchFieldException e) {
            // The checked reflection exception is rethrown as an unchecked error with the original
            // as its cause, so callers need no throws clause.
            NoSuchFieldError noSuchFieldError = new NoSuchFieldError();
            noSuchFieldError.initCause(e);
            throw noSuchFieldError;
        } catch (IllegalAccessException e2) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e2);
            throw illegalAccessError;
        }
    }

    public static void clearSpeedAccuracyFlag(Location location) {
        try {
            // Performs the same read, mask and write as clearBearingAccuracyFlag, using the bits
            // from b_2.o().
            byte b = (byte) (b_2.m().getByte(location) & ~b_2.o());
            b_2.m().setByte(location, b);
        } catch (NoSuchFieldException e) {
            NoSuchFieldError noSuchFieldError = new NoSuchFieldError();
            noSuchFieldError.initCause(e);
            throw noSuchFieldError;
        } catch (IllegalAccessException e2) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e2);
            throw illegalAccessError;
        }
    }

    public static void clearVerticalAccuracyFlag(Location location) {
        try {
            byte b = (byte) (b_2.m().getByte(location) & ~b_2.p());
            b_2.m().setByte(location, b);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    public static void setBearingAccuracy(Location location, float f) {
        location.setBearingAccuracyDegrees(f);
    }

    public static void setSpeedAccuracy(Location location, float f) {
        location.setSpeedAccuracyMetersPerSecond(f);
    }

    public static void setVerticalAccuracy(Location location, float f) {
        location.setVerticalAccuracyMeters(f);
    }
}
