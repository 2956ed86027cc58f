/*
 * Wraps a parsed CellData for recycler-view display, adding view-side settings: a group id, layout
 * and span configs, a width resource and an ItemMarker state. Three CellStateUI sets hold the
 * stroke, background, text colour and corner styling for the unselected, selected and disabled
 * looks. Each set is a mutable property, so callers can swap or edit the styling per item.
 */
package com.zomato.ui.lib.data.cell

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import app.ui.marker.data.ItemMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R

open class ZCellData(
    val cellData: CellData?,
    val cellGroupID: String? = null
) : BaseSnippetData(), UniversalRvData, LayoutConfigProvider, SpanLayoutProvider {

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    override var spanLayoutConfig: SpanLayoutConfig? = null

    /**
     * This holds a dimension resource id, not a pixel size, and must be resolved through resources
     * before use.
     */
    var width = R.dimen.cell_width
    var state: ItemMarker = ItemMarker.Footer2
    var disableSelectAnimation = false

    /**
     * Style values for one visual state. Each Int is an Android resource id for a colour or
     * dimension, so comparisons work on ids, not resolved values.
     */
    class CellStateUI(
        @JvmField var strokeColor: Int,
        @JvmField var strokeWidth: Int,
        @JvmField var bgColor: Int,
        @JvmField var textColor: ZColorData,
        @JvmField var cornerRadius: Int,
    ) {
        override fun toString(): String {
            return "CellUI(strokeColor=$strokeColor, strokeWidth=$strokeWidth," +
                " bgColor=$bgColor, textColor=$textColor, cornerRadius=$cornerRadius)"
        }

        /**
         * Compares field by field, so two separate instances built from the same resources count
         * as equal. textColor falls back on ZColorData's own equals.
         */
        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is CellStateUI) {
                false
            } else strokeColor == other.strokeColor && strokeWidth == other.strokeWidth &&
                bgColor == other.bgColor && textColor == other.textColor && cornerRadius == other.cornerRadius

        /**
         * Mixes the same fields that equals checks, multiplying by 31 at each step, so equal
         * states always hash alike. Int overflow simply wraps around.
         */
        override fun hashCode(): Int {
            var result = strokeColor
            result = result * 31 + strokeWidth
            result = result * 31 + bgColor
            result = result * 31 + textColor.hashCode()
            result = result * 31 + cornerRadius
            return result
        }
    }

    var unselectedStateUI = CellStateUI(
        strokeColor = R.color.sushi_grey_300,
        strokeWidth = R.dimen.dimen_point_five,
        bgColor = R.color.sushi_white,
        textColor = ZColorData.create(ColorData("black", "100")),
        cornerRadius = R.dimen.corner_radius_base
    )

    var selectedStateUI = CellStateUI(
        strokeColor = R.color.sushi_red_500,
        strokeWidth = R.dimen.dimen_point_five,
        bgColor = R.color.sushi_red_500,
        textColor = ZColorData.create(ColorData("white", "100")),
        cornerRadius = R.dimen.corner_radius_base
    )

    /**
     * Built positionally, so the arguments follow constructor order: stroke colour, stroke width,
     * background colour, text colour, corner radius.
     */
    var disabledStateUI = CellStateUI(
        R.color.sushi_grey_300,
        R.dimen.dimen_point_five,
        R.color.sushi_grey_200,
        ZColorData.create(ColorData("black", "100")),
        R.dimen.corner_radius_base
    )

    /**
     * The span comes from ListUtils, given this item and the caller's default span.
     */
    override fun getItemSpan(defaultSpan: Int) = ListUtils.getSpanForItem(this, defaultSpan)

    companion object
}
