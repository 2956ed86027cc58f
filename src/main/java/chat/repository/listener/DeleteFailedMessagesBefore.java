package chat.repository.listener;

import java.util.concurrent.Callable;

import kotlin.Unit;

import q8.z.a.f.f_2;

/**
 * Deletes rows whose timestamp is strictly below timeStamp; a row stamped exactly at the cutoff
 * survives.
 */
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
        final f_2 _stmt = dao.__preparedStmtOfDeleteOlder.a();

        // The cutoff is compared directly with stored values, so both must use the same unit.
        _stmt.a.bindLong(1, timeStamp);
        dao.__db.beginTransaction();
        try {
            _stmt.b();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteOlder.c(_stmt);
        }
    }

}
