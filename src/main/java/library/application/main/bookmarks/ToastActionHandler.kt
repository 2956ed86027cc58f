package library.application.main.bookmarks

import android.app.Activity
import app.rv.toast.callback.ToastType2ActionCallback
import app.utils.AndroidUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the action of a bookmark toast's button from [activity]. */
class ToastActionHandler(private val activity: Activity) : ToastType2ActionCallback {
    override fun onToastType2ActionClicked(action: ActionItemData?) {
        AndroidUtils.handleActionItemData(action, activity)
    }
}
