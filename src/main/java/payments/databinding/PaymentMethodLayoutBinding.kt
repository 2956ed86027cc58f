/*
 * The binding finds the row's views once, keeps a PaymentMethodData through setData, and writes
 * its item onto the views when the data binding framework runs executeBindings after
 * requestRebind. A dirty flag tracks whether a rebind is pending: setData and invalidateAll raise
 * it, and executeBindings clears it. No observable fields are registered, so a change to the item
 * after setData reaches the views only after another setData or invalidateAll.
 */
package payments.databinding

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.zomato.library.payments.R
import payments.adapter.data.PaymentMethodData

/**
 * Binding of payment_method_layout, one row of the legacy payment-methods list: icon glyph, title,
 * subtitle and description (in their colours; empty ones hidden), the right-hand text and icon.
 */
class PaymentMethodLayoutBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Each id must exist in the layout; a missing one fails construction, because the view is
     * stored in a non-null property.
     */
    @JvmField val icon: TextView = root.findViewById(R.id.icon)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val subtitle: TextView = root.findViewById(R.id.subtitle)
    @JvmField val description: TextView = root.findViewById(R.id.description)
    @JvmField val rightText: TextView = root.findViewById(R.id.right_text)
    @JvmField val rightIcon: TextView = root.findViewById(R.id.right_icon)

    private var data: PaymentMethodData? = null
    private var dirty = true

    init {
        setRootTag(root)
    }

    fun setData(data: PaymentMethodData?) {
        this.data = data
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        dirty = false
        // The flag is cleared before the null check, so a null data or item still counts as bound
        // and the views keep what they showed before.
        val item = data?.item ?: return
        icon.text = item.icon
        title.text = item.title
        show(subtitle, item.subtitle, item.subtitleColor)
        show(description, item.description, item.descriptionColor)
        show(rightText, item.rightText, item.rightColor)
        // Passing 0 keeps the right icon's existing text colour.
        show(rightIcon, item.rightIcon, 0)
        root.isEnabled = item.enabled
    }

    private fun show(view: TextView, text: String?, color: Int) {
        // Null or empty text hides the view with GONE, so it takes no space in the row.
        view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        view.text = text
        if (color != 0) view.setTextColor(color)
    }

    /**
     * No fields are observed, so this never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }
}
