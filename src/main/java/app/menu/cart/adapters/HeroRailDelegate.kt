/*
 * Renders a horizontal rail of menu item cards for a RecyclerView. createViewHolder inflates the
 * rail layout into a HeroRailViewHolder that carries the shared interaction, and bindView fills
 * its scroll container with one card per item. That full build runs once per HeroRailRVData,
 * guarded by its shouldBind flag. Along the way it collects item ids for an impression event and a
 * scroll listener, then gives every card one common height. After that, rebindView only patches
 * single cards in place from quantity or bookmark payloads, finding them by view tag.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.AnalyticsHelper
import app.menu.filter.HeroRailViewHolder
import app.menu.filter.HeroScrollTrackingListener
import app.ui.fonts.FontUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import app.uikit.snippets.herorail.HeroRailSnippet.HeroRailInteraction
import app.ui.utils.getMaxTextLines
import app.ui.utils.getSpacingHeight
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.utils.HorizontalScrollViewWithScrollListener
import kotlin.jvm.internal.Ref
import com.zomato.ui.android.R as UiAndroidR

class HeroRailDelegate(
    var interaction: HeroRailInteraction,
) : RvRenderer<HeroRailRVData, RecyclerView.ViewHolder>(HeroRailRVData::class.java) {
    override fun createViewHolder(
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return HeroRailViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.layout_menu_hero_rail_snippet, parent, false),
            interaction,
        )
    }

    override fun bindView(obj: HeroRailRVData, viewHolder: RecyclerView.ViewHolder?) {
        super.bindView(obj, viewHolder)
        (viewHolder as HeroRailViewHolder?)?.apply {

            // shouldBind gates the whole rebuild and is cleared at the end, so a later bind of the
            // same data object leaves the existing cards, height and listener untouched; changes
            // after that arrive through rebindView payloads instead.
            if (obj.shouldBind) {
                railData = obj
                // Clearing first stops cards from an earlier bind of this recycled holder from
                // piling up ahead of the new ones.
                itemView.findViewById<LinearLayout>(R.id.scroll_container).removeAllViews()
                // Item ids are appended with no separator, so ids 12 and 34 give "1234"; the same
                // builder feeds both the impression event and the scroll listener.
                val eventVar = StringBuilder()
                // Starts at the holder's extraSpacing and is replaced by any card's positive
                // description line height, so the last such card wins.
                var yShiftFromDish = extraSpacing
                var anyDesc = false
                obj.heroRailItems.forEachIndexed { index, model ->
                    if(!anyDesc) {
                        model.desc.let {
                            anyDesc = if(it.isEmpty()) false else true
                        }
                    }
                    // INVISIBLE when at least one item in the rail has a description, GONE when
                    // none do; every card's bindMenuItem call gets this same value.
                    val desc = if (obj.heroRailItems.any { it -> it.desc.isNotEmpty() })
                        View.INVISIBLE else View.GONE
                    val itemNamesList = obj.heroRailItems.map { it.name }
                    val context = ResourceUtils.getContext()
                    // Measures the item names; the result is not used
                    maxOf(
                        0,
                        getMaxTextLines(
                            context,
                            itemNamesList,
                            0.75f,
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) +
                                    ResourceUtils.getDimension(R.dimen.sushi_spacing_alone),
                            FontUtils.getTypeface(context, UiAndroidR.attr.fontFamilyMedium)!!,
                            ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                        ),
                    )

                    val vg = bindMenuItem(model, desc)

                    vg.findViewById<FrameLayout>(R.id.bookmark_button_dummy).visibility =
                        if (model.showFavoriteOnItem == true) View.VISIBLE else View.GONE

                    itemView.findViewById<LinearLayout>(R.id.scroll_container).addView(vg)
                    eventVar.append(model.id)
                    // The rating block counts toward the card height only when the item has
                    // dishRatingData; otherwise it adds 0.
                    val bottomInfoHeight =
                        if (model.dishRatingData == null) 0 else vg.findViewById<View>(R.id.rating_layout).measuredHeight
                    val cont = vg.findViewById<View>(R.id.containerView)
                    val containerHeight =
                        cont.getSpacingHeight(vg.context, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                    // railHeight keeps the largest total seen so far, including the value the
                    // holder already had: with micro spacing 4, container 200 and rating 20 a card
                    // gives 224, which replaces a current 210 but not 230.
                    railHeight = maxOf(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) + containerHeight + bottomInfoHeight,
                        railHeight,
                    )
                    if (vg.findViewById<ZTruncatedTextView>(R.id.dish_desc).lineHeight > 0) {
                        yShiftFromDish = vg.findViewById<ZTruncatedTextView>(R.id.dish_desc).lineHeight
                    }

                    // positionInRail records the item's index within heroRailItems.
                    model.positionInRail = index
                }
                // Added once, below the tallest item.
                railHeight += microSpacing
                // Without any description, add extra height scaled from the description line height
                if(anyDesc == false){
                    // For example, a line height of 18 and a scaleFactor of 1.5 add 27; the
                    // product is truncated, not rounded.
                    railHeight += (yShiftFromDish * scaleFactor).toInt()
                }

                // A second pass hands every card's containerView the final railHeight, which is
                // only known once all items have been added and measured.
                for (i in 0 until itemView.findViewById<LinearLayout>(R.id.scroll_container).childCount) {
                    val cv = itemView.findViewById<LinearLayout>(R.id.scroll_container).getChildAt(i)
                        .findViewById<View>(R.id.containerView)
                    q8.b0.a.setLayoutHeight(cv, railHeight)
                }
                itemView.findViewById<LinearLayout>(R.id.scroll_container).requestLayout()

                AnalyticsHelper.sendEvent("O2MenuHeroItemImpression", eventVar.toString())

                // Track horizontal scrolls of the rail
                val listener = itemView.findViewById<HorizontalScrollViewWithScrollListener>(R.id.hsv)
                // New mutable flags, both false, are made on each full bind and passed by
                // reference to HeroScrollTrackingListener, so it can keep state across scroll
                // callbacks.
                val firstScrollEvent = Ref.BooleanRef()
                firstScrollEvent.element = false
                val scrollEventSent = Ref.BooleanRef()
                scrollEventSent.element = false
                listener.setOnScrollChangedListener(
                    HeroScrollTrackingListener(firstScrollEvent, eventVar, listener, scrollEventSent),
                )
                obj.shouldBind = false
            }
        }
    }

    override fun rebindView(obj: HeroRailRVData, viewHolder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(obj, viewHolder, payloads)
        // Each payload is handled on its own; payload types other than these two get no handling
        // here beyond the base call.
        for (payload in payloads) {
            if (payload is MenuItemPayload) {
                (viewHolder as HeroRailViewHolder?)?.let { vh ->
                    vh.railData?.let { railData ->
                        for (menuItemData in railData.heroRailItems) {
                            if (menuItemData.id == payload.id) {
                                val stepper = vh.itemView.findViewWithTag<View>(payload.id)
                                    ?.findViewById<ZStepper>(R.id.dish_stepper)
                                // The model count changes only when the card's stepper is found,
                                // and the loop stops at the first such match; a matching id whose
                                // tagged view has no stepper lets the search go on.
                                if (stepper != null) {
                                    menuItemData.count = payload.qty
                                    stepper.setCount(payload.qty, true)
                                    break
                                }
                            }
                        }
                    }
                }
            } else if (payload is MenuItemFavPayload) {
                (viewHolder as HeroRailViewHolder?)?.let { vh ->
                    if (payload.shouldUpdateUI == false) return@let
                    // Reached only when shouldUpdateUI is not false, so null also proceeds; the
                    // bookmark state is stored on the model before the icon is animated to marked
                    // or unmarked.
                    vh.railData?.let { railData ->
                        for (menuItemData in railData.heroRailItems) {
                            if (menuItemData.id == payload.itemId) {
                                val bookmarkIcon = vh.itemView.findViewWithTag<View>(payload.itemId)
                                    ?.findViewById<ZIconWithLottie>(R.id.bookmark_icon)
                                if (bookmarkIcon != null) {
                                    menuItemData.bookmarkButtonToggleState = payload.state
                                    bookmarkIcon.updateState(
                                        menuItemData.bookmarkButtonToggleState == ToggleState.STATE_MARKED,
                                        true,
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
