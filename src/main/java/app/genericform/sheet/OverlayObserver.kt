/*
 * Applies an observed overlay model to the sheet: it first hands the model to the overlay view,
 * and then overlayType decides which views are shown. Type 1 shows the overlay in place of the
 * form and makes the header and bottom button GONE, so they leave the layout. Type 2 does the same
 * but uses INVISIBLE, so those views keep their space. Any other type only hides the overlay and
 * leaves the form views as they are. Showing the list again is left to ListObserver.
 */
package app.genericform.sheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.lifecycle.Observer

class OverlayObserver<T>(val sheet: GenericFormBottomSheet) : Observer<T> {
    override fun onChanged(o: T) {
        (o as NitroOverlayData).run {
            sheet.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.gbs_overlay)?.setItem(this)
            // Overlay types 1 and 2 hide the form content and show the overlay
            when (overlayType) {
                1 -> {
                    // Both overlay types make the list INVISIBLE rather than GONE, so it keeps its
                    // space in the layout behind the overlay.
                    sheet.view?.findViewById<RecyclerView>(R.id.recycler_view)!!
                        .visibility = View.INVISIBLE
                    sheet.view?.findViewById<ZButton>(R.id.bottom_button)!!.visibility = View.GONE
                    sheet.view?.findViewById<View>(R.id.header)!!.visibility = View.GONE
                    sheet.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.gbs_overlay)?.visibility =
                        View.VISIBLE
                }

                2 -> {
                    sheet.view?.findViewById<RecyclerView>(R.id.recycler_view)!!
                        .visibility = View.INVISIBLE
                    sheet.view?.findViewById<View>(R.id.header)!!.visibility =
                        View.INVISIBLE
                    sheet.view?.findViewById<ZButton>(R.id.bottom_button)!!.visibility =
                        View.INVISIBLE
                    sheet.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.gbs_overlay)?.visibility =
                        View.VISIBLE
                }

                else -> {
                    // Clear overlay
                    sheet.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.gbs_overlay)?.visibility =
                        View.GONE
                }
            }
        }
    }
}
