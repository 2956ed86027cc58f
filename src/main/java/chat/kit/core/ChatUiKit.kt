package chat.kit.core

import android.app.Application
import chat.kit.tracking.ChatUiKitTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKitInitializationException

object ChatUiKit {

    @JvmField
    var tracker: ChatUiKitTracker? = null
    @JvmField
    var application: Application? = null

    /**
     * The tracker itself is missing, so this throws without reporting anything.
     */
    fun getTracker(): ChatUiKitTracker = try {
        tracker!!
    } catch (e: NullPointerException) {
        // The tracker itself is missing, so there is nothing to report to.
        throw ChatUiKitInitializationException("Please initialize Chat UI Kit in Application Class..")
    }

    fun getContext(): Application = try {
        application!!
    } catch (e: NullPointerException) {
        // Reported before throwing; if the tracker is also unset, getTracker throws its own
        // ChatUiKitInitializationException here instead.
        reportException(e)
        throw ChatUiKitInitializationException("Please initialize Chat UI Kit in Application Class..")
    }

    /**
     * isDebug is true unless the caller passes false.
     */
    fun reportException(e: Exception, isDebug: Boolean = true) {
        getTracker().logException(e, isDebug)
    }

    /** This object, under the name callers use. */
    val instance: ChatUiKit
        @JvmName("instanceRef") get() = this

    fun logException(e: Exception) = reportException(e)

    fun getDimension(id: Int): Float = getContext().resources.getDimension(id)

    fun getString(id: Int): String = getContext().resources.getString(id)

    /** A dimension in pixels (the kit's second name for getDimension). */
    fun getDimension2(id: Int): Float = getDimension(id)

}
