/*
 * Loads each emitted image into the activity's header image view, then shows that view.
 */
package app.watch.tvshowdetail

import androidx.lifecycle.Observer
import app.ui.utils.setVisibleIf
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageData

class HeaderImageObserver<T>(private val activity: TvShowDetailActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val imageData = t as ZImageData?
        activity.findViewById<ZRoundedImageView>(R.id.headerImage)?.loadZImageData(imageData)
        // The view is made visible on every emission, even when the image data is null.
        activity.findViewById<ZRoundedImageView>(R.id.headerImage).setVisibleIf(true)
    }
}
