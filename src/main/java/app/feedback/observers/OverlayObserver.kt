package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

// Observer that sends data to the Overlay when it gets some data to show.
class OverlayObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(overlayData: T) {
        // A null value is passed to the overlay as is; nothing happens without an overlay.
        fragment.overlay?.setItem(overlayData as NitroOverlayData?)
    }
}
