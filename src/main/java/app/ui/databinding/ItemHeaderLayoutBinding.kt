package app.ui.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.header.SnippetHeaderItem
import com.zomato.ui.android.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Binding of item_header_layout for a section header row: [headerText] shows the title of its
 * [viewmodel]'s item (the layout keeps it hidden for the rows that use the layout's other views).
 */
class ItemHeaderLayoutBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    val headerText: ZTextView = root.findViewById(R.id.header_text)

    var viewmodel: SnippetHeaderItem? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun executeBindings() {
        headerText.visibility = View.VISIBLE
        headerText.text = viewmodel?.title
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is SnippetHeaderItem) return false
        viewmodel = value
        return true
    }

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        executeBindings()
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ItemHeaderLayoutBinding = ItemHeaderLayoutBinding(view)
    }
}
