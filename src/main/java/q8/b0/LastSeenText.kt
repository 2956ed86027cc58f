package q8.b0

import android.text.format.DateUtils
import chat.time.format.formatDateLabel
import chat.time.format.formatTime
import com.zomato.chatsdk.R
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The presence line of a participant who is offline: "Last seen at <time>" for today, else
 * "Last seen on <day>".
 */
fun lastSeenText(lastSeenTime: Long): TextData {
    val res = ChatSdk.getApplicationContext().resources
    val text = if (DateUtils.isToday(lastSeenTime)) {
        res.getString(R.string.last_seen_at) + " " + formatTime(lastSeenTime)
    } else {
        res.getString(R.string.last_seen_on) + " " + formatDateLabel(lastSeenTime)
    }
    return TextData(text)
}
