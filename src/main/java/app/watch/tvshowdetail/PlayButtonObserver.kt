/*
 * Shows or hides the activity's play button to match each emitted Boolean.
 */
package app.watch.tvshowdetail

import android.view.View
import androidx.lifecycle.Observer
import app.ui.utils.setVisibleIf
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class PlayButtonObserver<T>(private val activity: TvShowDetailActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Both null and false hide the button with GONE, so it takes no layout space; only true
        // shows it.
        val show = t as Boolean?
        activity.findViewById<ZIconFontTextView>(R.id.playButton)!!.visibility = if (show == true) View.VISIBLE else View.GONE
        activity.findViewById<ZIconFontTextView?>(R.id.playButton).setVisibleIf(show == true)
    }
}
