package app.blocker

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import java.lang.ref.WeakReference

/**
 * Shows the blocker page (a full-screen web view dialog) over the activity in [activityRef];
 * [cancellable] says whether back closes it. Showing again while it is up does nothing.
 */
class AppBlockerDialogController(
    private val cancellable: Boolean,
    val activityRef: WeakReference<Activity>?,
    private val link: String?
) : DismissListener {

    /** Told each time the blocker page starts loading a URL. */
    interface DialogCallback {
        fun onUrlChanged(url: String)
    }

    private var fragment: AppBlockerWebViewDialogFragment? = null

    fun show() {
        val activity = activityRef?.get() as? FragmentActivity ?: return
        if (activity.isFinishing) return
        val manager = activity.supportFragmentManager
        if (fragment?.isAdded == true || manager.isStateSaved) return
        val dialog = AppBlockerWebViewDialogFragment().apply {
            arguments = Bundle().apply { putString("url", link ?: "") }
            isCancelable = cancellable
        }
        fragment = dialog
        dialog.show(manager, AppBlockerWebViewDialogFragment.TAG)
    }

    override fun dismiss() {
        fragment?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        fragment = null
    }
}
