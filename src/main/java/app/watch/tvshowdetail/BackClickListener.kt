/*
 * Finishes the activity it was given whenever its view is clicked.
 */
package app.watch.tvshowdetail

import android.view.View
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class BackClickListener(private val activity: TvShowDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
