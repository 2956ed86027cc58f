/*
 * Empties the failed-message table in a single transaction through the DAO's shared delete
 * statement and returns Kotlin's Unit, a result the DAO's runner discards.
 */
package chat.repository.listener;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteAllFailedMessages implements Callable {

    public final FailedMessageDaoImpl dao;

    public DeleteAllFailedMessages(FailedMessageDaoImpl failedMessageDaoImpl) {
        this.dao = failedMessageDaoImpl;
    }

    @Override
    public Object call() throws Exception {
        // Every acquire() here is paired with release() in finally, so the shared statement is
        // available for the next call.
        final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteAll.acquire();

        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Both calls run even when the delete throws, and setTransactionSuccessful() is skipped in that case.
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

}
