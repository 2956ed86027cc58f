package app.menu.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.uikit.snippets.herorail.HeroRailSnippet.HeroRailInteraction
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.setImageData

/**
 * The menu's hero rail (a horizontal rail of featured dishes, layout_menu_hero_rail_snippet): the
 * rail it shows, the tallest dish card measured so far and the spacings its delegate sizes the
 * cards with; [bindMenuItem] makes one dish card.
 */
class HeroRailViewHolder(itemView: View, val interaction: HeroRailInteraction?) : RecyclerView.ViewHolder(itemView) {

    var railData: HeroRailRVData? = null

    /** Height every dish card of the rail gets: the tallest card's, in pixels. */
    var railHeight: Int = 0

    /** Description lines a dish card shows at most. */
    val maxDescLines: Int = 2

    /** Gap above a card's description when no card has one, in pixels. */
    val extraSpacing: Int = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /** Gap added below each card, in pixels. */
    val microSpacing: Int = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /** Share of a description line added to the cards' height when no dish has a description. */
    val scaleFactor: Float = 0.5f

    /**
     * One dish card: name, description (shown with [descVisibility] when the dish has none), price
     * and image, its stepper showing the dish's count; tagged with the dish id so its later count
     * and favourite changes find it.
     */
    fun bindMenuItem(model: MenuItemData, descVisibility: Int): ViewGroup {
        val container = itemView.findViewById<LinearLayout>(R.id.scroll_container)
        val card = LayoutInflater.from(itemView.context)
            .inflate(R.layout.layout_menu_hero_rail_item, container, false) as ViewGroup
        card.tag = model.id
        card.findViewById<ZTextView>(R.id.dish_name).text = model.name
        val desc = card.findViewById<ZTruncatedTextView>(R.id.dish_desc)
        if (model.desc.isNotEmpty()) {
            desc.text = model.desc
            desc.maxLines = maxDescLines
            desc.visibility = View.VISIBLE
        } else {
            desc.visibility = descVisibility
        }
        card.findViewById<ZTextView>(R.id.dish_price).text = model.unitPrice
        card.findViewById<android.widget.ImageView>(R.id.dish_image).setImageData(model.imageUrl?.let { ImageData(it) })
        card.findViewById<View>(R.id.rating_layout).visibility = if (model.dishRatingData == null) View.GONE else View.VISIBLE
        card.findViewById<ZStepper>(R.id.dish_stepper).setCount(model.count)
        card.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return card
    }
}
