/*
 * Specialises the wrapper for a compiled SQLiteStatement, using the program form (type 1) so that
 * close and the bind calls reach the statement.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement, 1);
        this.statement = sQLiteStatement;
    }

    public final void executeUpdateDelete() {
        this.statement.executeUpdateDelete();
    }
}
