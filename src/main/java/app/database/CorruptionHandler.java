/*
 * Handles SQLite corruption reports by closing the affected database and deleting its files.
 * onCorruption looks up the wrapper held for the reported database through OpenHelper.findWrapper
 * and logs its path. If that database is already closed, its file is deleted at once. Otherwise
 * the attached databases are listed and the wrapper is closed, and then each database in that list
 * is deleted, or only the main path when the list could not be read.
 */
package app.database;

import databaselog.DatabaseLogger;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseLogger logger;
    public final SqliteProgramWrapper[] wrappers;


    public CorruptionHandler(DatabaseLogger logger, SqliteProgramWrapper[] wrappers) {
        this.logger = logger;
        this.wrappers = wrappers;
    }


    @Override
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        SqliteProgramWrapper findWrapper = OpenHelper.findWrapper(wrappers, sQLiteDatabase);
        this.logger.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + ((SQLiteDatabase) findWrapper.delegate).getPath());
        SQLiteDatabase sQLiteDatabase2 = (SQLiteDatabase) findWrapper.delegate;
        if (!sQLiteDatabase2.isOpen()) {
            DatabaseLogger.deleteDatabase(sQLiteDatabase2.getPath());
            return;
        }
        List<Pair<String, String>> list = null;
        try {
            try {
                // A failed listing leaves list null, which sends the finally block to deleting
                // only the main database file.
                list = sQLiteDatabase2.getAttachedDbs();
            } catch (SQLiteException unused) {
            }
            // Close sits inside the try, so the deletions in finally still run if closing throws.
            findWrapper.close();
        } finally {
            // Delete the files of every attached database, or of the main one if they are unknown.
            if (list != null) {
                for (Pair pair : list) {
                    DatabaseLogger.deleteDatabase((String) pair.second);
                }
            } else {
                DatabaseLogger.deleteDatabase(sQLiteDatabase2.getPath());
            }
        }
    }
}
