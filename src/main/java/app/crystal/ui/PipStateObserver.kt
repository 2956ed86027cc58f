/*
 * Switches the crystal fragment's layout into or out of its picture-in-picture look. Non-null data
 * shows the PIP logo and bottom bar, hides the toolbar and fragment container, and fills the
 * status texts and logo image; null data hides the PIP views only when the stored PIP mode flag is
 * off.
 */
package app.crystal.ui

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.PIPData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import app.resources3.PrefsHelper

/**
 * Updates the PIP views from the emitted [PIPData].
 */
class PipStateObserver<T>(
    private val fragment: CrystalFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        // Every view lookup below uses requireView, so this must run only while the fragment's
        // view exists.
        val pipData = value as PIPData?
        if (pipData != null) {
            // pip data available then change UI
            fragment.requireView().findViewById<ZImageView>(R.id.pip_top_z_logo).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<LinearLayout>(R.id.pip_bottom_view).visibility =
                View.VISIBLE
            // INVISIBLE keeps the toolbar's and container's layout space, so the surrounding
            // layout does not shift while in PIP.
            fragment.requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
            fragment.requireView().findViewById<LinearLayout>(R.id.fragment_container_view).visibility =
                View.INVISIBLE
            // White title and green subtitle text; the 31 and 11 arguments are passed to
            // ZTextData.create as they stand.
            fragment.requireView().findViewById<ZTextView>(R.id.order_status_title).setMarkdownOrTextData(
                ZTextData.create(
                    31,
                    pipData.bottomContainer?.title,
                    colorResId = R.color.sushi_white,
                ),
            )
            fragment.requireView().findViewById<ZTextView>(R.id.order_status_subtitle).setMarkdownOrTextData(
                ZTextData.create(
                    11,
                    pipData.bottomContainer?.subtitle,
                    colorResId = R.color.sushi_green_500,
                ),
            )
            // Reuses the logo view made visible above; a null top container gives
            // ZImageData.create a null image.
            fragment.requireView().findViewById<ZImageView>(R.id.pip_top_z_logo).loadZImageData(
                ZImageData.create(
                    pipData.topContainer?.leftImage,
                ),
            )
        } else {
            // Defaults to false when the preference was never written, so null data then hides the
            // PIP views.
            val isPipMode =
                PrefsHelper.getBoolean(
                    "current_pip_mode",
                    false,
                ) // get pip mode status from prefs
            // The else branch never restores the toolbar or fragment container; when the flag is
            // on, all views keep their current state.
            if (!isPipMode) {
                // if pip data null and pip mode is off then hide pip view
                fragment.requireView().findViewById<ZImageView>(R.id.pip_top_z_logo).visibility =
                    View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.pip_bottom_view).visibility =
                    View.GONE
            }
        }
    }
}
