/*
 * Implements the failed-message DAO on a Room database. The constructor prepares one insert
 * adapter and three shared delete statements in public fields. Each DAO method wraps its work in a
 * Callable from this package that reads those fields, then runs it at once on the caller's thread.
 * Reads bind their arguments into a query object and pass it to a fetch Callable, which closes its
 * cursor and releases the query. Checked exceptions from any Callable come out as
 * IllegalStateException.
 */
package chat.repository.listener;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

public final class FailedMessageDaoImpl implements FailedMessageDao {

    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FailedMessageEntity> __insertionAdapterOfFailedMessageEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

    public FailedMessageDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFailedMessageEntity = new EntityInsertionAdapter<FailedMessageEntity>(database) {

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a unique or primary key constraint
                // instead of failing the insert.
                return "INSERT OR IGNORE INTO `failed_message_entity` (`message`,`clientId`,`conversationId`,`version`,`message_type`,`messageId`,`userId`,`timestamp`,`replyMessage`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Indexes 1 to 9 follow the INSERT column order above; null strings bind as SQL NULL,
            // while clientId, version and timestamp always bind as numbers.
            @Override
            public void bind(SupportSQLiteStatement statement, FailedMessageEntity item) {
                if (item.getMessage() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getMessage());
                }
                statement.bindLong(2, item.getClientId());
                if (item.getConversationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getConversationId());
                }
                statement.bindLong(4, item.getVersion());
                if (item.getMessage_type() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.getMessage_type());
                }
                if (item.getMessageId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.getMessageId());
                }
                if (item.getUserId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item.getUserId());
                }
                statement.bindLong(8, item.getTimestamp());
                if (item.getReplyMessage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, item.getReplyMessage());
                }
            }
        };
        // Each shared statement is built once here; the Delete Callables bind it per call and hand
        // it back with release().
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM failed_message_entity WHERE messageId == ?";
            }

        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM failed_message_entity";
            }

        };
        this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Strict less-than, so rows at exactly the bound timestamp remain.
                return "DELETE FROM failed_message_entity WHERE timestamp < ?";
            }

        };
    }

    /**
     * Calls the Callable synchronously. A RuntimeException is rethrown as is, and any checked
     * exception is wrapped in IllegalStateException, so the DAO methods declare no throws clause.
     */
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
        // Three placeholders are bound in order; ORDER BY timestamp returns the oldest failed
        // message first.
        q8.x.k query = q8.x.k.acquire("SELECT * FROM failed_message_entity WHERE userId = ? AND conversationId = ? AND clientId = ? ORDER BY timestamp", 3);
        query.bindString(1, userId);
        query.bindString(2, conversationId);
        query.bindLong(3, clientId);
        // The cast holds because the fetch Callable returns an ArrayList of FailedMessageEntity.
        return (java.util.List<FailedMessageEntity>) run(new FetchFailedMessages(this, query));
    }

    @SuppressWarnings("unchecked")
    @Override
    public java.util.List<FailedMessageEntity> getFailedMessagesByType(String messageType) {
        // This query has no ORDER BY, so rows come back in whatever order SQLite yields.
        q8.x.k query = q8.x.k.acquire("SELECT * FROM failed_message_entity WHERE message_type = ?", 1);
        query.bindString(1, messageType);
        return (java.util.List<FailedMessageEntity>) run(new FetchFailedMessagesList(this, query));
    }
}
