/*
 * Shows blur data on the fragment's view and leaves the image unchanged when null is emitted.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageData

/**
 * Loads the emitted [ImageData] into the blurred timeline image view.
 */
class BlurImageObserver<T>(
    private val fragment: CrystalFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        // An emission of a non-ImageData value throws ClassCastException here.
        val blurData = value as ImageData?
        if (blurData != null) {
            // requireView throws IllegalStateException if the fragment has no view, so emissions
            // must arrive only while the view exists.
            fragment.requireView().findViewById<ZImageView>(R.id.blur_timeline_image)
                .loadZImageData(ZImageData.create(blurData))
        }
    }
}
