package chat.repository.listener;

import java.util.concurrent.Callable;

import kotlin.Unit;

import q8.z.a.f.f_2;

/**
 * Removes every row of failed_message_entity.
 */
public class DeleteAllFailedMessages implements Callable {

    public final FailedMessageDaoImpl dao;

    public DeleteAllFailedMessages(FailedMessageDaoImpl failedMessageDaoImpl) {
        this.dao = failedMessageDaoImpl;
    }

    @Override
    public Object call() throws Exception {
        final f_2 _stmt = this.dao.__preparedStmtOfDeleteAll.a();

        this.dao.__db.beginTransaction();
        try {
            _stmt.b();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Both calls run even when the delete throws, and l() is skipped in that case.
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAll.c(_stmt);
        }
    }

}
