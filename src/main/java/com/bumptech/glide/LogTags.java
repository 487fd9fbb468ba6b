package com.bumptech.glide;

/**
 * The app's log tags: the simple class name of the object that logs.
 */
public final class LogTags {
    private LogTags() {
    }

    public static String tagOf(Object owner) {
        return owner.getClass().getSimpleName();
    }
}
