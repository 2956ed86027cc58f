/*
 * Shows, hides and paints the delivery background view whenever new DeliveryBgData is observed;
 * only the fragment's current view is touched, and nothing is kept between updates.
 */
package app.crystal.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * The background drawn instead of a map (orders without live tracking): a vertical gradient of
 * its colours; without data it is hidden.
 */
class CrystalStateObserver(private val fragment: CrystalTopFragmentV2) : Observer<DeliveryBgData?> {
    override fun onChanged(value: DeliveryBgData?) {
        // With no fragment view yet, or no such child, the update is dropped.
        val view = fragment.view?.findViewById<View>(R.id.crystal_delivery_bg_data) ?: return
        if (value == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // Entries that getColorFromData resolves to null are skipped, so three entries with one
        // bad one still give a two-stop gradient.
        val colors = value.colors?.mapNotNull { view.context.getColorFromData(it) }.orEmpty()
        when {
            colors.size >= 2 -> view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors.toIntArray())
            // With zero usable colours, the view stays visible and keeps its previous background.
            colors.size == 1 -> view.setBackgroundColor(colors[0])
        }
    }
}
