/*
 * Wraps either a SQLiteDatabase or a SQLiteProgram behind one Closeable and forwards each call by
 * casting delegate. The transaction, execSql and query methods assume the database form, and the
 * bind methods assume the program form. Calling one on the other form fails with
 * ClassCastException. Only close checks type before choosing its target.
 */
package app.database;

import updates.UpdateLogger;
import sqlite.SupportSQLiteQuery;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqliteProgramWrapper implements Closeable {
    /**
     * Shared zero-length array passed to every raw query, so these queries carry no selection
     * arguments.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    // 0 wraps a SQLiteDatabase, any other value a SQLiteProgram.
    public final int type;
    public final SQLiteClosable delegate;

    public SqliteProgramWrapper(SQLiteClosable sQLiteClosable, int i) {
        this.type = i;
        this.delegate = sQLiteClosable;
    }

    public void beginTransaction2() {
        ((SQLiteDatabase) this.delegate).beginTransaction();
    }

    public void bindBlob2(int i, byte[] bArr) {
        ((SQLiteProgram) this.delegate).bindBlob(i, bArr);
    }


    public void bindDouble2(int i, double d) {
        ((SQLiteProgram) this.delegate).bindDouble(i, d);
    }


    public void bindLong2(int i, long j) {
        ((SQLiteProgram) this.delegate).bindLong(i, j);
    }


    public void bindNull2(int i) {
        ((SQLiteProgram) this.delegate).bindNull(i);
    }


    /**
     * Takes the string before the index, the reverse of SQLiteProgram.bindString's parameter
     * order.
     */
    public void bindString2(String str, int i) {
        ((SQLiteProgram) this.delegate).bindString(i, str);
    }


    public void endTransaction2() {
        ((SQLiteDatabase) this.delegate).endTransaction();
    }


    @Override
    public final void close() {
        switch (this.type) {
            case 0:
                ((SQLiteDatabase) this.delegate).close();
                return;
            default:
                ((SQLiteProgram) this.delegate).close();
                return;
        }
    }


    public void execSql(String str) {
        ((SQLiteDatabase) this.delegate).execSQL(str);
    }


    public Cursor rawQuery(SupportSQLiteQuery supportSQLiteQuery) {
        // rawQueryWithFactory hands this factory each compiled query, together with the SQL, empty
        // arguments and a null edit table.
        QueryCursorFactory factory = new QueryCursorFactory(supportSQLiteQuery);
        String sql = supportSQLiteQuery.getSql();
        String[] strArr = EMPTY_ARGS;
        return ((SQLiteDatabase) this.delegate).rawQueryWithFactory(factory, sql, strArr, null);
    }

    public Cursor query(String str) {
        // Wraps the plain SQL in an UpdateLogger query object and routes it through rawQuery.
        return rawQuery(new UpdateLogger(1, str, false));
    }


    public void setTransactionSuccessful2() {
        ((SQLiteDatabase) this.delegate).setTransactionSuccessful();
    }
}
