package chat.repository.listener;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertFailedMessage implements Callable {

    public final FailedMessageDaoImpl dao;
    public final FailedMessageEntity entity;

    public InsertFailedMessage(
            FailedMessageDaoImpl failedMessageDaoImpl, FailedMessageEntity entity) {
        this.dao = failedMessageDaoImpl;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        // endTransaction() sits in finally, so it runs even when insert() throws.
        // setTransactionSuccessful() is reached only after the insert returns.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfFailedMessageEntity.insert(entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }

}
