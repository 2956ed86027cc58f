/*
 * Runs a prepared failed-message query on the DAO's database and maps each cursor row to a
 * FailedMessageEntity, returning them as a list in cursor order. The list feeds getFailedMessages,
 * and the Callable also cleans up the cursor and the query object it was handed.
 */
package chat.repository.listener;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import q8.x.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FetchFailedMessages implements Callable {

    public final FailedMessageDaoImpl dao;
    public final k query;

    public FetchFailedMessages(FailedMessageDaoImpl failedMessageDaoImpl, k query) {
        this.dao = failedMessageDaoImpl;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = DBUtil.query(dao.__db, query, false, null);
        try {
            // Indexes are resolved by name once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks any of these columns.
            int indexMessage = CursorUtil.getColumnIndexOrThrow(c, "message");
            int indexClientId = CursorUtil.getColumnIndexOrThrow(c, "clientId");
            int indexConversationId = CursorUtil.getColumnIndexOrThrow(c, "conversationId");
            int indexVersion = CursorUtil.getColumnIndexOrThrow(c, "version");
            int indexMessageType = CursorUtil.getColumnIndexOrThrow(c, "message_type");
            int indexMessageId = CursorUtil.getColumnIndexOrThrow(c, "messageId");
            int indexUserId = CursorUtil.getColumnIndexOrThrow(c, "userId");
            int indexTimestamp = CursorUtil.getColumnIndexOrThrow(c, "timestamp");
            int indexReplyMessage = CursorUtil.getColumnIndexOrThrow(c, "replyMessage");

            // getCount() only presizes the list; no rows yield an empty list, never null.
            final List<FailedMessageEntity> result = new ArrayList<FailedMessageEntity>(c.getCount());
            while (c.moveToNext()) {
                final FailedMessageEntity item_FailedMessageEntity;
                final String msg = c.getString(indexMessage);
                final int clientId = c.getInt(indexClientId);
                final String conId = c.getString(indexConversationId);
                final int version = c.getInt(indexVersion);
                final String message_type = c.getString(indexMessageType);
                final String messageId = c.getString(indexMessageId);
                final String userId = c.getString(indexUserId);
                final long timestamp = c.getLong(indexTimestamp);
                final String replyMessage = c.getString(indexReplyMessage);
                // Values are read by resolved index, so the column order of SELECT * does not
                // matter, but the constructor argument order does.
                item_FailedMessageEntity = new FailedMessageEntity(msg, clientId, conId, version, message_type, messageId, userId, timestamp, replyMessage);
                result.add(item_FailedMessageEntity);
            }

            return result;
        } finally {
            // Reached on success and on any exception while mapping; the cursor closes before the
            // query is released.
            c.close();
            query.release();
        }

    }
}
