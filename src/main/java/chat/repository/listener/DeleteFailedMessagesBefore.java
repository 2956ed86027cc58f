/*
 * Deletes failed messages older than a cut-off timestamp in one transaction, binding it to the
 * DAO's shared statement and returning Kotlin's Unit.
 */
package chat.repository.listener;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteFailedMessagesBefore implements Callable {

    public final FailedMessageDaoImpl dao;
    public final long timeStamp;

    public DeleteFailedMessagesBefore(
            FailedMessageDaoImpl failedMessageDaoImpl, long timeStamp) {
        this.dao = failedMessageDaoImpl;
        this.timeStamp = timeStamp;
    }

    @Override
    public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteOlder.acquire();

        // The comparison is strict: with 1000 bound, a row at 999 is deleted and one at 1000
        // stays.
        _stmt.bindLong(1, timeStamp);
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ends the transaction and returns the statement even when the delete throws.
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteOlder.release(_stmt);
        }
    }

}
