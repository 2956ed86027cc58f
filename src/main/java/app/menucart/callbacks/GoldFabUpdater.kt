/*
 * Refreshes the menu's gold FAB from gold element data when run, so it can be posted to a view.
 * The FAB data and save price come from nested state only when the element asks for the FAB. Both
 * are pushed to the helper even when null. The button text view is then styled from the FAB
 * title's tag text, and the FAB is shown only when FAB data exists. Nothing happens if the
 * fragment has no FAB helper.
 */
package app.menucart.callbacks

import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData

class GoldFabUpdater(
    private val menuFragment: MenuFragment,
    private val goldElementData: GoldElementData?
) : Runnable {
    override fun run() {
        menuFragment.goldFabHelper?.apply helper@{
            // A null goldElementData or a false showFab leaves both values null, which clears the
            // helper and hides the FAB at the end.
            val orderGoldState =
                goldElementData?.takeIf { it.showFab }?.stateData?.stateData
            val fabData = orderGoldState?.fabData
            setFabData(fabData)
            setSavePrice(orderGoldState?.savePrice)
            fabData?.let {
                rootView?.findViewById<ZTextView>(R.id.gold_fab_button)?.apply {
                    // Pink fallback, used for the text, the background edges and the icon tint
                    // when the data gives no resolvable color.
                    var color: Int = ResourceUtils.getColor(R.color.sushi_pink_400)
                    it.titleData?.let { titleData ->
                        val txtColor: ColorData? = titleData.tagText?.color
                        val text = titleData.tagText?.text
                        // getSavePrice reads back the value set just above, so setSavePrice must
                        // run first; a save amount of "50" turns "Save @@ more" into "Save 50
                        // more".
                        val saveAmountString = q8.b0.a.nullToEmpty(getSavePrice())
                        // "@@" in the title is replaced by the saved amount
                        setText(text?.replace("@@", saveAmountString))
                        setTextColor(this@helper.rootView?.context?.getColorFromData(txtColor) ?: color)
                        // The background uses the tag color or white, and the two later color
                        // arguments are the text color and the border color, each falling back to
                        // pink.
                        ViewUtils.setShapeBackground(
                            this,
                            context?.getColorFromData(titleData.tagColorData)
                                ?: ResourceUtils.getColor(R.color.sushi_white),
                            ResourceUtils.getDimension(R.dimen.menu_fab_corner_radius),
                            this@helper.rootView?.context?.getColorFromData(txtColor) ?: color,
                            this@helper.rootView?.context?.getColorFromData(titleData.borderColor) ?: color
                        )
                        setTextDrawableStart(titleData.tagText?.prefixIcon?.code)
                        setTextDrawableEnd(titleData.tagText?.suffixIcon?.code)
                        // The icon tint takes the prefix icon's color, else the suffix icon's; if
                        // neither resolves, the pink fallback tints the drawables.
                        val iconColorData =
                            titleData.tagText?.prefixIcon?.color
                                ?: titleData.tagText?.suffixIcon?.color
                        compoundDrawablePadding =
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between)

                        this@helper.rootView?.context?.getColorFromData(iconColorData)?.let { color = it }
                        setCompoundDrawableColor(color)
                    }
                }
            }
            // This runs whether or not FAB data exists, so the FAB is hidden whenever the data is
            // missing.
            setFabVisible(fabData != null)
        }
    }
}
