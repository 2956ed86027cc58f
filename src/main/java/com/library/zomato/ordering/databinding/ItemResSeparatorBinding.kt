package com.library.zomato.ordering.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import app.search.viewmodels.SeparatorViewModel
import com.library.zomato.ordering.R

/**
 * Binding of item_res_separator: the separator line, padded above and below unless its
 * [viewmodel] turns that padding off.
 */
class ItemResSeparatorBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    val separator: View = root.findViewById(R.id.separator)

    var viewmodel: SeparatorViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun executeBindings() {
        val padding = root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val top = if (viewmodel?.topPaddingEnabled != false) padding else 0
        val bottom = if (viewmodel?.bottomPaddingEnabled != false) padding else 0
        root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is SeparatorViewModel) return false
        viewmodel = value
        return true
    }

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        executeBindings()
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ItemResSeparatorBinding = ItemResSeparatorBinding(view)
    }
}
