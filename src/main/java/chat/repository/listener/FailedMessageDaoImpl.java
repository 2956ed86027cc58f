package chat.repository.listener;

import androidx.room.RoomDatabase;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import q8.x.d;
import q8.x.m;
import q8.z.a.f.f_2;

/**
 * Holds the database and the statements that the Callable classes in this package run against
 * failed_message_entity.
 */
public final class FailedMessageDaoImpl implements FailedMessageDao {

    public final RoomDatabase __db;
    public final d<FailedMessageEntity> __insertionAdapterOfFailedMessageEntity;
    public final m __preparedStmtOfDeleteById;
    public final m __preparedStmtOfDeleteAll;
    public final m __preparedStmtOfDeleteOlder;

    public FailedMessageDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFailedMessageEntity = new d<FailedMessageEntity>(database) {

            @Override
            public String b() {
                // OR IGNORE skips a row that breaks a table constraint. No error is raised and no
                // existing row is replaced.
                return "INSERT OR IGNORE INTO `failed_message_entity` (`message`,`clientId`,`conversationId`,`version`,`message_type`,`messageId`,`userId`,`timestamp`,`replyMessage`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, FailedMessageEntity item) {
                if (item.getMessage() == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, item.getMessage());
                }
                statement.a.bindLong(2, item.getClientId());
                if (item.getConversationId() == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, item.getConversationId());
                }
                statement.a.bindLong(4, item.getVersion());
                if (item.getMessage_type() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, item.getMessage_type());
                }
                if (item.getMessageId() == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, item.getMessageId());
                }
                if (item.getUserId() == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, item.getUserId());
                }
                statement.a.bindLong(8, item.getTimestamp());
                if (item.getReplyMessage() == null) {
                    statement.a.bindNull(9);
                } else {
                    statement.a.bindString(9, item.getReplyMessage());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new m(database) {

            @Override
            public String b() {
                // A NULL argument matches no row, because NULL == NULL is not true in SQL.
                return "DELETE FROM failed_message_entity WHERE messageId == ?";
            }

        };
        this.__preparedStmtOfDeleteAll = new m(database) {

            @Override
            public String b() {
                return "DELETE FROM failed_message_entity";
            }

        };
        this.__preparedStmtOfDeleteOlder = new m(database) {

            @Override
            public String b() {
                // The comparison is strict: a row whose timestamp equals the cutoff is kept.
                return "DELETE FROM failed_message_entity WHERE timestamp < ?";
            }

        };
    }

    private static Object run(java.util.concurrent.Callable<?> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void insertFailedMessage(FailedMessageEntity entity) {
        run(new InsertFailedMessage(this, entity));
    }

    @Override
    public void deleteFailedMessage(String messageId) {
        run(new DeleteFailedMessage(this, messageId));
    }

    @Override
    public void deleteAllFailedMessages() {
        run(new DeleteAllFailedMessages(this));
    }

    @Override
    public void deleteFailedMessagesBefore(long timestamp) {
        run(new DeleteFailedMessagesBefore(this, timestamp));
    }

    @SuppressWarnings("unchecked")
    @Override
    public java.util.List<FailedMessageEntity> getFailedMessages(String userId, String conversationId, int clientId) {
        q8.x.k query = q8.x.k.a("SELECT * FROM failed_message_entity WHERE userId = ? AND conversationId = ? AND clientId = ? ORDER BY timestamp", 3);
        query.bindString(1, userId);
        query.bindString(2, conversationId);
        query.bindLong(3, clientId);
        return (java.util.List<FailedMessageEntity>) run(new FetchFailedMessages(this, query));
    }

    @SuppressWarnings("unchecked")
    @Override
    public java.util.List<FailedMessageEntity> getFailedMessagesByType(String messageType) {
        q8.x.k query = q8.x.k.a("SELECT * FROM failed_message_entity WHERE message_type = ?", 1);
        query.bindString(1, messageType);
        return (java.util.List<FailedMessageEntity>) run(new FetchFailedMessagesList(this, query));
    }
}
