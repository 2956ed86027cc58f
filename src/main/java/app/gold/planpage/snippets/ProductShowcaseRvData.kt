/*
 * Carries the product showcase row's four optional parts. The private constructor means rows are
 * made only through create. getType returns the fixed TYPE, the number the list uses to match this
 * row to its renderer.
 */
package app.gold.planpage.snippets

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The product showcase row: title, subtitle, button (dropped in plan-selection mode) and footer. */
class ProductShowcaseRvData private constructor(
    val title: TextData?,
    val subtitle: TextData?,
    val cta: ButtonData?,
    val footerText: TextData?
) : SearchItem, UniversalRvData {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 1020

        fun create(title: TextData?, subtitle: TextData?, cta: ButtonData?, footerText: TextData?) =
            ProductShowcaseRvData(title, subtitle, cta, footerText)
    }
}
