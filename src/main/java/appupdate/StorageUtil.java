/*
 * Holds a Context and offers a recursive size total for a file or directory tree.
 */
package appupdate;

import android.content.Context;

import java.io.File;

public final class StorageUtil {
    public final Context context;

    public StorageUtil(Context context) {
        this.context = context;
    }

    /**
     * Sums file lengths depth-first. A plain file returns its own length, while an empty
     * directory, or one whose listing is null, counts as 0.
     */
    public static long getDirectorySize(java.io.File file) {
        Long l = 0L;
        if (!file.isDirectory()) {
            return file.length();
        }
        var files = file.listFiles();
        if (files != null) {
            long size = 0L;
            for (int i = 0; i < files.length; i++) {
                size += getDirectorySize(files[i]);
            }
            l = size;
        }
        return l.longValue();
    }
}
