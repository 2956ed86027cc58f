package app.modules.chatsdk.uikit.resources

import android.content.Context
import app.resources2.ResourceHelper

/** Resource look-ups of the chat UI kit, over the app's ResourceHelper context. */
object ResourceUtils {
    fun getContext(): Context = ResourceHelper.context

    fun getString(resId: Int): String = ResourceHelper.getString(resId)

    fun getDimension(resId: Int): Float = ResourceHelper.context.resources.getDimension(resId)
}
