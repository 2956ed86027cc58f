/*
 * Shows the share button when the emitted value is share data, and removes it from the layout with
 * GONE when the value is null.
 */
package app.watch.tvshowdetail

import android.animation.AnimatorInflater
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.ShareClickListener
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.video.ShareData

class ShareButtonObserver<T>(private val activity: TvShowDetailActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val shareData = t as ShareData?
        if (shareData != null) {
            activity.findViewById<ZIconFontTextView>(R.id.shareButton)!!.visibility = View.VISIBLE
            // On every non-null emission the scale_animator state-list animator is inflated again
            // and the click listener is replaced, so a click uses the latest share data.
            activity.findViewById<ZIconFontTextView>(R.id.shareButton)!!.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(activity, R.animator.scale_animator)
            activity.findViewById<ZIconFontTextView>(R.id.shareButton)!!
                .setOnClickListener(ShareClickListener(this, shareData))
        } else {
            activity.findViewById<ZIconFontTextView>(R.id.shareButton)!!.visibility = View.GONE
        }
    }
}
