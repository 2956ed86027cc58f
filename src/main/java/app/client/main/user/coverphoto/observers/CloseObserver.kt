package app.client.main.user.coverphoto.observers

import androidx.lifecycle.Observer
import com.application.zomato.user.cover.view.CoverPhotoFragment

/** Closes the page when the view model says it is done. */
class CloseObserver(private val fragment: CoverPhotoFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.onClose()
    }
}
