/*
 * Opens the full-screen video player on each emission: the value is cast to the player's page
 * data, put in an Intent under the "page_data" extra, and started from the activity given at
 * construction.
 */
package app.watch.tvshowdetail

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class FullScreenNavigationObserver<T>(private val activity: TvShowDetailActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A value of another type throws ClassCastException here; null passes the cast unchanged.
        val videoData = t as FullScreenVideoPlayer1PageData?
        val context: Context = activity
        context.startActivity(
            Intent(
                context,
                FullScreenVideoPlayer1Activity::class.java
            ).putExtra("page_data", videoData))
    }
}
