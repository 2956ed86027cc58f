/*
 * Builds the data objects for two kinds of edition snippet: a horizontal list of cells and a
 * single line of text.
 */
package app.edition.interaction

import android.view.Gravity
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

object SnippetDataFactory {

    /**
     * Each cell, null entries included, becomes a ZCellData tagged with listType, with extra top
     * and bottom padding. Tracking data is extracted only from non-null cells. A null list gives
     * an empty list, and listType is set on the result too.
     */
    fun buildHorizontalRvData(list: List<CellData?>?, listType: String?): HorizontalRvData {
        return HorizontalRvData(
                list.orEmpty().map { ZCellData(it, listType).also { it2 -> if (it != null) it2.extractAndSaveBaseTrackingData(it) }.also { it2 ->
                    it2.layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_extra,
                            paddingBottom = R.dimen.sushi_spacing_extra
                    )
                } }.toList()
        ).also { it.listType = listType }
    }

    /**
     * textSize is passed as ZTextData's type argument, and maxLines goes through unchanged,
     * including its Int.MIN_VALUE default.
     */
    fun buildTextRendererData(title: TextData,
                              maxLines: Int = Int.MIN_VALUE,
                              textSize: Int = 25
    ): ZTextViewItemRendererData {
        // Uses START when the title has no alignment, and applies the same gravity to both the
        // layout gravity and the content gravity.
        val alignmentGravity = title.alignment?.getAlignmentGravity() ?: Gravity.START
        return ZTextViewItemRendererData(
                data = ZTextViewItemData(
                    zTextData = ZTextData.create(
                        type = textSize,
                        data = title,
                        maxLines = maxLines
                    ),
                    textColorAttr = android.R.attr.textColorPrimary,
                    layoutData = LayoutConfigData(
                        layoutGravity = alignmentGravity,
                        gravity = alignmentGravity
                    )
                )
        )
    }

}
