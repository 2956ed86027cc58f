/*
 * Works out the gap around each row of a menu list whose adapter is a UniversalAdapter.
 * getItemOffsets finds the item at the view's adapter position and picks a branch by its data
 * type. Inside a branch, it reads the neighbours at pos - 1 and pos + 1 to set top, bottom, left
 * and right. Assignments run one after another, so a later rule replaces an earlier value for the
 * same edge. After the type branch, two checks run for every item: a row of recommended items just
 * above forces a top gap, and the last item gets a large bottom gap when addBottomSpace is set.
 */
package app.menu.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.dimen
import app.resources3.dimenPixelSize
import app.ui.rv.AnimationMarker
import kotlin.collections.getOrNull as getElementAt
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.SearchBarData
import com.library.zomato.ordering.menucart.rv.data.SelectedLocationData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.vallavo.type4.VallaVoType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Sets the spacing around menu items depending on their type and on their neighbours.
 */
class MenuSpacingDecoration(@JvmField val addBottomSpace: Boolean = true) : RecyclerView.ItemDecoration() {

    /**
     * Every edge starts at zero, and each rule below only overwrites the edges it names. An item
     * type with no branch, or a branch whose conditions all fail, keeps zero offsets apart from
     * the two final checks.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The default ItemDecoration implementation sets all four edges to zero, which gives the
        // baseline the branches build on.
        super.getItemOffsets(outRect, view, parent, state)
        // This is RecyclerView.NO_POSITION (-1) when the view has no adapter position. The value
        // is still used for all neighbour lookups below.
        val pos = parent.getChildAdapterPosition(view)
        // If the adapter is not a UniversalAdapter, the type branch is skipped entirely. The
        // last-item check then compares pos with -2, which never matches.
        val adapter = parent.adapter as? UniversalAdapter

        // The when takes only the first branch whose type matches, and it has no else. Unlisted
        // types keep the zero offsets from the super call.
        adapter?.getItem(pos)?.let { universalRvData ->
            when (universalRvData) {
                is MenuExpandableCategoryHeaderData -> {
                    outRect.top = 0
                    when {
                        // A null expanded value falls through to the neighbour checks, the same as
                        // false.
                        universalRvData.expanded == true -> {
                            outRect.bottom = R.dimen.sushi_spacing_macro.dimen
                        }
                        // A collapsed category header followed by a MenuHeaderData gets a loose
                        // bottom gap. Otherwise it sits flush against the next row.
                        adapter?.getItem(pos + 1) is MenuHeaderData -> {
                            outRect.bottom = R.dimen.sushi_spacing_loose.dimen
                        }
                        else -> {
                            outRect.bottom = 0
                        }
                    }
                }
                is SelectedLocationData -> {
                    // getElementAt is getOrNull, so an index past the end gives null and selects
                    // the page-side bottom gap.
                    val nextData = adapter?.items?.getElementAt(pos + 1) as? UniversalRvData
                    when {
                        nextData != null && nextData is TagLayoutItemDataType3 -> {
                            outRect.bottom = R.dimen.sushi_spacing_nano.dimen
                        }
                        else -> {
                            outRect.bottom = R.dimen.sushi_spacing_page_side.dimen
                        }
                    }
                }
                is AnimationMarker, is SimpleRestaurantCardType1, is TitleRvData -> {
                    // At pos 0 the previous item is null, so the top edge keeps its zero value
                    // unless a later rule in this branch sets it.
                    val previousData = adapter?.items?.getElementAt(pos - 1) as? UniversalRvData
                    val nextData = adapter?.items?.getElementAt(pos + 1) as? UniversalRvData
                    // A previous AnimationMarker or horizontal row joins directly to this item.
                    // Any other previous item adds a page-side gap.
                    previousData?.let { previousData ->
                        when (previousData) {
                            is AnimationMarker, is HorizontalRvData -> {
                                outRect.top = 0
                            }
                            else -> {
                                outRect.top = R.dimen.sushi_spacing_page_side.dimen
                            }
                        }
                    }

                    // A TitleRvData heading a horizontal row that starts with a
                    // V2ImageTextSnippetDataType1 gets a page-side top gap, replacing a zero set
                    // just above.
                    if(universalRvData is TitleRvData && nextData is HorizontalRvData &&
                        (nextData.horizontalListItems?.getElementAt(0) as? UniversalRvData) is V2ImageTextSnippetDataType1) {
                        outRect.top = R.dimen.sushi_spacing_page_side.dimen
                    }
                    if(universalRvData is TitleRvData && nextData is V2ImageTextSnippetDataType1) {
                        outRect.top = R.dimen.sushi_spacing_page_side.dimen
                    }
                    // From here on, the checks run in order on the same item, and later ones
                    // override the bottom set here.
                    if (universalRvData !is EmptySnippetData) {
                        outRect.bottom = R.dimen.sushi_spacing_extra.dimen
                    }
                    // This replaces the extra bottom gap with a macro one and adds page-side side
                    // margins. Every other item in this branch has its left and right reset to
                    // zero.
                    if (universalRvData is ImageTextSnippetDataType13) {
                        outRect.apply {
                            left = R.dimen.sushi_spacing_page_side.dimen
                            right = R.dimen.sushi_spacing_page_side.dimen
                            bottom = R.dimen.sushi_spacing_macro.dimen
                        }
                    } else {
                        outRect.left = 0
                        outRect.right = 0
                    }
                    // This overrides the top gap chosen from the previous item.
                    if (universalRvData is V2ImageTextSnippetDataType53) {
                        outRect.apply {
                            top = R.dimen.sushi_spacing_page_side.dimen
                            left = R.dimen.sushi_spacing_page_side.dimen
                            right = R.dimen.sushi_spacing_page_side.dimen
                        }
                    }
                    if(universalRvData is TitleRvData && nextData is HorizontalRvData &&
                        (nextData.horizontalListItems?.getElementAt(0) as? UniversalRvData) is ImageTextSnippetDataType22) {
                        // With a background colour, the title gets page-side gaps above and below
                        // and zero side margins. Without one, only the bottom gap changes.
                        when {
                            universalRvData.bgColor != null -> {
                                outRect.apply {
                                    top = R.dimen.sushi_spacing_page_side.dimen
                                    bottom = R.dimen.sushi_spacing_page_side.dimen
                                    left = R.dimen.dimen_0.dimen
                                    right = R.dimen.dimen_0.dimen
                                }
                            }
                            else -> {
                                outRect.bottom = R.dimen.sushi_spacing_page_side.dimen
                            }
                        }
                    }
                    if (universalRvData is V2ImageTextSnippetDataType10) {
                        when {
                            // A page-side top gap is used when the previous row is a horizontal
                            // row starting with ImageTextSnippetDataType22, or is a
                            // V2ImageTextSnippetDataType10, TagLayoutItemDataType3 or
                            // SelectedLocationData.
                            previousData is HorizontalRvData && (previousData.horizontalListItems?.getElementAt(0) is ImageTextSnippetDataType22) -> {
                                outRect.top = R.dimen.sushi_spacing_page_side.dimen
                            }
                            previousData is V2ImageTextSnippetDataType10 || previousData is TagLayoutItemDataType3 || previousData is SelectedLocationData -> {
                                outRect.top = R.dimen.sushi_spacing_page_side.dimen
                            }
                        }
                        if(nextData is V2ImageTextSnippetDataType10 && nextData.bgColor != universalRvData.bgColor) {
                            outRect.bottom = R.dimen.sushi_spacing_page_side.dimen
                        }
                        outRect.bottom = R.dimen.sushi_spacing_page_side.dimen
                    }
                    when {
                        previousData is HorizontalRvData && (previousData.horizontalListItems?.getElementAt(0) is ImageTextSnippetDataType22) -> {
                            outRect.top = R.dimen.sushi_spacing_page_side.dimen
                        }
                        previousData is SnippetConfigSeparatorType -> {
                            outRect.top =  R.dimen.sushi_spacing_page_side.dimen
                        }
                    }
                    // A tag layout drops its bottom gap when the next row is a coloured title, a
                    // coloured promo row or a V2ImageTextSnippetDataType10.
                    if (universalRvData is TagLayoutItemDataType3) {
                        when {
                            nextData is TitleRvData && nextData.bgColor != null -> {
                                outRect.bottom = R.dimen.dimen_0.dimen
                            }
                            nextData is HorizontalRvData && (nextData.horizontalListItems?.getElementAt(0) is MenuPromoV2Data && nextData.bgColor != null) -> {
                                outRect.bottom = R.dimen.dimen_0.dimen
                            }
                            nextData is V2ImageTextSnippetDataType10 -> {
                                outRect.bottom = R.dimen.dimen_0.dimen
                            }
                        }
                    }
                    // The sushi_spacing_alone top gap is used only when this is the single item in
                    // the adapter.
                    if(universalRvData is ImageTextSnippetDataType43 && adapter?.items?.count() == 1) {
                        outRect.top = R.dimen.sushi_spacing_alone.dimen
                    }
                    // A run of consecutive V2ImageTextSnippetDataType32 items is joined with no
                    // gaps between them. For example, with three in a row, the first gets base top
                    // and 0 bottom, the middle 0 and 0, and the last 0 top and size20 bottom.
                    if (universalRvData is V2ImageTextSnippetDataType32) {
                        outRect.apply {
                            top = if (previousData is V2ImageTextSnippetDataType32) {
                                R.dimen.dimen_0.dimen
                            } else{
                                R.dimen.sushi_spacing_base.dimen
                            }
                            bottom=if(nextData is V2ImageTextSnippetDataType32){
                                R.dimen.dimen_0.dimen
                            } else{
                                R.dimen.size20.dimen
                            }
                            left = R.dimen.sushi_spacing_base.dimen
                            right = R.dimen.sushi_spacing_base.dimen
                        }
                    }
                    // An accordion gets the same base gap on all four edges, replacing everything
                    // set earlier in this branch.
                    if(universalRvData is AccordionSnippetDataType5){
                        outRect.apply {
                            top = R.dimen.sushi_spacing_base.dimen
                            bottom = R.dimen.sushi_spacing_base.dimen
                            left = R.dimen.sushi_spacing_base.dimen
                            right = R.dimen.sushi_spacing_base.dimen
                        }
                    }
                    if(universalRvData is MultilineTextSnippetDataType1){
                        outRect.bottom = R.dimen.sushi_spacing_micro.dimen
                    }
                }
                is V2ImageTextSnippetDataType10 -> {
                    // A V2ImageTextSnippetDataType10 that reaches this branch only has its top
                    // adjusted. Its bottom and sides stay zero.
                    val previousData = adapter?.items?.getElementAt(pos - 1) as? UniversalRvData
                    when {

                        previousData is HorizontalRvData && (previousData.horizontalListItems?.getElementAt(0) is ImageTextSnippetDataType22) -> {
                            outRect.top = R.dimen.sushi_spacing_page_side.dimen
                        }
                        previousData is SnippetConfigSeparatorType -> {
                            outRect.top =  R.dimen.sushi_spacing_page_side.dimen
                        }
                    }
                }
                is DeliveryMenuHeaderData -> {
                    // This is the only branch that reads sizes through dimenPixelSize rather than
                    // dimen.
                    outRect.left = R.dimen.sushi_spacing_base.dimenPixelSize
                    outRect.right = R.dimen.sushi_spacing_base.dimenPixelSize
                    outRect.bottom = R.dimen.sushi_spacing_base.dimenPixelSize
                }
                is MenuExpandableHeaderData -> {
                    outRect.top = 0
                    // An expanded header gets a macro gap below unless a category header follows.
                    // A collapsed header, or one followed by a category header, gets none.
                    outRect.bottom = if (universalRvData.expanded == true && adapter?.getItem(pos + 1) !is MenuExpandableCategoryHeaderData) R.dimen.sushi_spacing_macro.dimen else 0
                }
                is MenuHeaderData -> {
                    outRect.top = R.dimen.sushi_spacing_loose.dimen
                    outRect.bottom = R.dimen.sushi_spacing_page_side.dimen
                }
                is SearchBarData -> {
                    // A search bar gets a base top gap only directly after a separator. At pos 0
                    // the lookup returns null and no gap is added.
                    if(adapter?.items?.getElementAt(pos - 1) is SnippetConfigSeparatorType) {
                        outRect.top = R.dimen.sushi_spacing_base.dimen
                    }
                }
                is MenuFilterSearchData -> {
                    if((adapter?.items?.getElementAt(pos - 1) as? UniversalRvData) is SnippetConfigSeparatorType) {
                        outRect.top = R.dimen.sushi_spacing_base.dimen
                    }
                }
                is MenuPromoV2Data -> {
                    // Only the right edge is set, and the other three stay zero.
                    outRect.right = R.dimen.sushi_spacing_macro.dimen
                }
                is HorizontalRvData -> {
                    val previousData = adapter?.items?.getElementAt(pos - 1) as? UniversalRvData
                    val data = universalRvData.horizontalListItems?.getElementAt(0) as? UniversalRvData
                    val promoDataV2 = data as? MenuPromoV2Data
                    // The first matching case wins. A row starting with a
                    // V2ImageTextSnippetDataType10 or a promo gets a page-side gap after a
                    // separator. Any row after an ImageTextSnippetDataType30 gets an extra gap. A
                    // promo row after a row starting with VallaVoType4Data gets a nano gap.
                    when {
                        (universalRvData.horizontalListItems?.getElementAt(0) is V2ImageTextSnippetDataType10
                                || promoDataV2 != null) && previousData is SnippetConfigSeparatorType -> {
                            outRect.top = R.dimen.sushi_spacing_page_side.dimen
                        }
                        previousData is ImageTextSnippetDataType30 -> {
                            outRect.top = R.dimen.sushi_spacing_extra.dimen
                        }

                        promoDataV2 != null && previousData is HorizontalRvData && (previousData.horizontalListItems?.getElementAt(0) as? UniversalRvData is VallaVoType4Data) -> {
                            outRect.top = R.dimen.sushi_spacing_nano.dimen
                        }
                    }
                }
            }
        }
        // This runs after the type branch for every item, so it replaces any top value set above.
        // The pos > 0 test stops a lookup at index -1 for the first item.
        if (pos>0 && adapter?.getItem(pos - 1) is HorizontalRvData) {
            // The is check on the same index just above lets this cast succeed.
            val horizontalRvData: HorizontalRvData = adapter.getItem(pos - 1) as HorizontalRvData
            // Only a horizontal row whose first element is a MenuRecommendedItemData adds the
            // loose top gap to the item below it.
            if (horizontalRvData.horizontalListItems?.getElementAt(0) is MenuRecommendedItemData) {
                outRect.top = R.dimen.sushi_spacing_loose.dimen

            }
        }
        // Extra space below the last item
        if (addBottomSpace && pos == (adapter?.items?.size ?: (-1)) - 1) {
            // size - 1 is the last index. For example, with 12 items the item at pos 11 gets this
            // size_100 bottom, replacing any bottom chosen above.
            outRect.bottom = R.dimen.size_100.dimen
        }
    }
}
