package app.client.main.user.coverphoto.observers

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.user.cover.view.CoverPhotoFragment

/** Shows the page's progress bar while photos are fetched or a cover photo is being set. */
class UploadObserver(private val fragment: CoverPhotoFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.view?.findViewById<View>(R.id.progress_bar)?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
