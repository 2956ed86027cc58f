package app.base.notifications.models.count

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The signed-in user's count of notifications not read yet. */
class UnreadNotificationCount {
    @SerializedName("count")
    @Expose
    var count: Int = 0
}
