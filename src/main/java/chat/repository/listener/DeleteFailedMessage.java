/*
 * Deletes the failed-message rows whose messageId equals the given id, in one transaction using
 * the DAO's shared prepared statement, and returns Kotlin's Unit.
 */
package chat.repository.listener;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteFailedMessage implements Callable {

    public final FailedMessageDaoImpl dao;
    public final String vararg;

    public DeleteFailedMessage(
            FailedMessageDaoImpl failedMessageDaoImpl, String messageId) {
        this.dao = failedMessageDaoImpl;
        this.vararg = messageId;
    }

    @Override
    public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteById.acquire();

        // A null id binds SQL NULL; since messageId == NULL is never true in SQLite, such a call
        // deletes no rows and still commits.
        if (vararg == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, vararg);
        }
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Both calls run even if the delete throws. The statement is always passed back to
            // release().
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

}
