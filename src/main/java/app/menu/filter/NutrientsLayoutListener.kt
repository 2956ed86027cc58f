/*
 * Once the nutrient scroll view has been laid out and its width is known, adds one item view per
 * nutrient to the nutrients container, sized so four fit across with 20dp gaps.
 */
package app.menu.filter

import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.nutrients.NutrientItemView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.healthy.data.NutrientsData
import com.zomato.ui.atomiclib.utils.dpToPx

internal class NutrientsLayoutListener(
    private val holder: MenuHeaderViewHolder,
    private val nutrients: List<NutrientsData>
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the views are added only once and not again on every later layout pass.
        holder.itemView.findViewById<HorizontalScrollView>(R.id.scrollview_nutrients_container).viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Example: at 600px wide with 20dp as 40px, each item is (600 - 120) / 4 = 120px.
        val width = ((holder.itemView.findViewById<HorizontalScrollView>(R.id.scrollview_nutrients_container).width - 3 * 20f.dpToPx()) / 4f).toInt()
        nutrients.forEachIndexed { index, nutrient ->
            val params = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            if (index < nutrients.size - 1)
                params.marginEnd = 20f.dpToPx().toInt()
            val view = NutrientItemView(holder.itemView.findViewById<HorizontalScrollView>(R.id.scrollview_nutrients_container).context)
            view.setData(nutrient)
            holder.itemView.findViewById<LinearLayout>(R.id.nutrients_container).addView(view, params)
        }
    }
}
