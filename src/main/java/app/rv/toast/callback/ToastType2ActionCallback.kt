package app.rv.toast.callback

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Told when the button (or the body) of a type-2 toast shown over a snippet is tapped. */
interface ToastType2ActionCallback {
    fun onToastType2ActionClicked(action: ActionItemData?)
}
