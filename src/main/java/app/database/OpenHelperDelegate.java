/*
 * Implements the support open-helper interface by building one OpenHelper lazily and forwarding
 * close and getWritableDatabase to it. Every read or write of the helper and of the
 * write-ahead-logging flag happens under lock. A flag set before the helper exists is stored and
 * applied when openDelegate creates the helper.
 */
package app.database;

import databaselog.DatabaseLogger;

import sqlite.SupportSQLiteOpenHelper;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class OpenHelperDelegate implements SupportSQLiteOpenHelper {
    public final Context context;
    public final DatabaseLogger callback;
    public final String databaseName;
    public final boolean noBackup;
    public OpenHelper openHelper;
    public final Object lock;
    public boolean writeAheadLoggingEnabled;


    public OpenHelperDelegate(Context context, String str, DatabaseLogger databaseLogger, boolean z) {
        this.context = context;
        this.databaseName = str;
        this.callback = databaseLogger;
        this.noBackup = z;
        this.lock = new Object();
    }

    // Creates the helper on first use, placing the file in the no-backup directory when requested.
    public final OpenHelper openDelegate() {
        OpenHelper openHelper;
        synchronized (this.lock) {
            if (this.openHelper == null) {
                // One-slot array passed to the new helper, starting empty.
                SqliteProgramWrapper[] sQLiteDatabaseArr = {null};
                // A null name, or noBackup off, keeps the name as given; only a named no-backup
                // database gets an absolute path under getNoBackupFilesDir.
                if (this.databaseName == null || !this.noBackup) {
                    this.openHelper = new OpenHelper(this.context, this.databaseName, sQLiteDatabaseArr, this.callback);
                } else {
                    File file = new File(this.context.getNoBackupFilesDir(), this.databaseName);
                    this.openHelper = new OpenHelper(this.context, file.getAbsolutePath(), sQLiteDatabaseArr, this.callback);
                }
                // Applies any flag stored by setWriteAheadLoggingEnabled before the helper
                // existed.
                this.openHelper.setWriteAheadLoggingEnabled(this.writeAheadLoggingEnabled);
            }
            openHelper = this.openHelper;
        }
        return openHelper;
    }


    @Override
    public final void close() {
        // Close goes through openDelegate, so closing before first use creates the helper first.
        openDelegate().close();
    }

    @Override
    public final SqliteProgramWrapper getWritableDatabase() {
        return openDelegate().getWrapper();
    }


    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        synchronized (this.lock) {
            SQLiteOpenHelper sQLiteOpenHelper = this.openHelper;
            if (sQLiteOpenHelper != null) {
                sQLiteOpenHelper.setWriteAheadLoggingEnabled(z);
            }
            // Stored even when no helper exists yet, so openDelegate can apply it later.
            this.writeAheadLoggingEnabled = z;
        }
    }
}
