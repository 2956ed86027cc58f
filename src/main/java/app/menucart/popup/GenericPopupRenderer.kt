/*
 * Turns GenericPopupData into a flat list of rows for a RecyclerView popup and supplies the
 * renderers that draw them. The rows come in order: a white top spacer, an optional title, then
 * each item's optional separators, bill row and subtitle, and last an optional button. The action
 * listener reads the close callback only at click time, so the callback can be set after the
 * renderers are built.
 */
package app.menucart.popup

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.rv.items.CartBillItemDelegate
import app.alert.ui.ActionInteraction
import app.menu.rv.ActionRenderer
import f.b.a.b.a.a.r.bind.RvRenderer
import app.resources3.ResourceUtils
import app.ui.kit.lib.snippets.common.spacing.SpacingRenderer
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer
import app.ui.util2.SpanFactory
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class GenericPopupRenderer(private val popupData: GenericPopupData) : GenericPopupProvider {

    /**
     * A dimen resource id, not pixels; it goes to LayoutConfigData with the other dimen ids.
     */
    private val baseSpacing = R.dimen.sushi_spacing_base
    private var closeDialogCallback: (() -> Unit)? = null
    override fun setCloseDialogCallback(callback: () -> Unit) {
        closeDialogCallback = callback
    }

    /**
     * Builds a new list on every call, but every action renderer it creates shares this object's
     * callback field.
     */
    override fun getRenderers(): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> = mutableListOf(
            ZTextViewRenderer(),
            CartBillItemDelegate(),
            ActionRenderer(object : ActionInteraction {
                override fun onActionItemClicked(actionItemData: ActionItemData, flag: Boolean) {
                    // If setCloseDialogCallback has not run yet, the click does nothing; the item
                    // data and flag are not used.
                    closeDialogCallback?.invoke()
                }
            }),
            SpacingRenderer()
    )

    /**
     * Nothing is cached: each call rebuilds every row from popupData and returns a read-only copy.
     */
    override fun getDataItems(): List<UniversalRvData> {
        return mutableListOf<UniversalRvData>().apply {
            // A white separator with loose bottom padding leaves space above the title.
            this.add(SeparatorItemData(R.color.sushi_white).apply {
                bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            })
            // The title row is added only when the title text is non-null and non-empty.
            popupData.title?.text?.let {
                if (it.isNotEmpty())
                    ZTextViewItemData(
                            popupData.title,
                            layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_mini, baseSpacing, baseSpacing)
                    ).run {
                        add(ZTextViewItemRendererData(this))
                    }
            }

            // One separator instance is reused for every top and bottom separator, so all of them
            // share these paddings.
            val greySeparator = SeparatorItemData(R.color.sushi_grey_200).apply {
                bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            }

            // A null items list adds no item rows; each item adds zero to four rows: top
            // separator, bill row, subtitle, bottom separator.
            popupData.items?.forEach { item ->
                if (item.shouldShowTopSeparator) add(greySeparator)

                item.itemName?.text?.takeIf { it.isNotEmpty() }?.let {
                    val black = ResourceUtils.getColor(R.color.sushi_black)
                    // The row gets the name, an empty string, and the display cost, or an empty
                    // string if the cost is missing, plus the same black color three times and a
                    // white color.
                    add(CartBillItemData(
                            item.itemName.text,
                            "",
                            item.displayCost?.text ?: "",
                            black,
                            black,
                            black,
                            "generic_items",
                            false,
                            ResourceUtils.getColor(R.color.sushi_white),
                            null,
                            null,
                            null,
                            false,
                            false,
                            ""
                    ))
                }

                item.subtitle?.text?.takeIf { it.isNotEmpty() }?.let {
                    val textData = ZTextData.create(22, null, item.subtitle.text)
                    // a parsed color of 0 falls back to black
                    val color = SpanFactory.parseColor(item.subtitle.color).takeIf { it != 0 }
                            ?: ResourceUtils.getColor(R.color.sushi_black)
                    add(ZTextViewItemRendererData(ZTextViewItemData(
                            textData = textData,
                            layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, baseSpacing, baseSpacing, baseSpacing),
                            textColorResId = color
                    )))
                }

                // The bottom separator comes after the subtitle, so an item with both flags set
                // sits between two copies of the shared grey separator.
                if (item.shouldShowBottomSeparator) add(greySeparator)
            }

            // A button row is added only when bottomButton is non-null; blank text falls back to
            // the ok string, for example "  " shows R.string.ok.
            popupData.bottomButton?.let { button ->
                ZButtonItemData(
                        text = TextData(button.text?.takeIf { it.isNotBlank() } ?: ResourceUtils.getString(R.string.ok), null, button.font),
                        width = MATCH_PARENT,
                        height = WRAP_CONTENT,
                        type = button.type,
                        size = button.size,
                        clickAction = ActionItemData(),
                        color = button.color,
                        gravity = when (button.buttonAlignment?.ordinal) {
                            // Alignment maps by ordinal: 0 gives start and 1 gives center; any
                            // other ordinal, or a null alignment, gives end.
                            0 -> GravityCompat.START
                            1 -> Gravity.CENTER
                            else -> GravityCompat.END
                        },
                        layoutConfigData = LayoutConfigData(
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra
                        )
                ).run {
                    add(ZButtonItemRendererData(this))
                }
            }
        }.toList()
    }

    /**
     * Reuses the macro spacing dimension as the corner radius, in pixels as getDimension returns
     * it.
     */
    override fun getCornerRadius(): Float = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
}
