/*
 * Shows or hides the header from observed header data. With data, it makes the status bar
 * transparent, loads the background and footer images, sets the title and subtitle, sizes the
 * header from the screen width and reports an impression. With null, it hides the header and
 * restores the regular status bar color.
 */
package app.poc.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.ui.tracking.events.trackImpression
import app.ui.json.holder.JsonHolder
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.data.POCHeaderData
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.loadZImageOrHide

class PocHeaderObserver<T>(val fragment: POCFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val headerDataData = t as POCHeaderData?
        val headerData = headerDataData
        // Visibility is set before the branch, so a null value also hides a header shown by an
        // earlier value.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.headerContainer).visibility =
            if (headerData != null) View.VISIBLE else View.GONE
        if (headerData != null) {
            val statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
            fragment.activity?.window?.statusBarColor = statusBarColor
            // Falls back to 0.9375 when the background image or its aspect ratio is missing.
            val aspectRatio = headerData.bgImage?.aspectRatio ?: 0.9375f
            fragment.requireView().findViewById<ZRoundedImageView>(R.id.bgImage).loadZImageOrHide(
                ZImageData.create(headerData.bgImage),
                0.9375f
            )
            fragment.requireView().findViewById<ZRoundedImageView>(R.id.footerImage).loadZImageOrHide(
                ZImageData.create(headerData.footerImage),
                4.12f
            )
            fragment.requireView().findViewById<ZTextView>(R.id.headerTitle).setMarkdownOrTextData(
                ZTextData.create(
                    37,
                    headerData.title,
                    color = R.color.sushi_black
                )
            )
            fragment.requireView().findViewById<ZTextView>(R.id.headerSubtitle1).setMarkdownOrTextData(
                ZTextData.create(
                    14,
                    headerData.subtitle1,
                    color = R.color.sushi_grey_600
                )
            )
            // The height is the screen width divided by the ratio, truncated to an int. Example: a
            // 1080 px screen with the 0.9375 fallback gives 1152 px.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.headerContainer).layoutParams.height =
                (ViewUtils.getScreenWidth() / aspectRatio).toInt()

            // The impression is reported again on every non-null value, and is skipped when no
            // tracker helper is available.
            JsonHolder.helper?.getTracker()?.let { tracker ->
                tracker.trackImpression(headerData)
            }
        } else {
            // Restores the status bar color that the other branch made transparent.
            val statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)
            fragment.activity?.window?.statusBarColor = statusBarColor
        }
    }
}
