/*
 * The binding keeps one PaymentPageHeaderData and a dirty flag. setData or invalidateAll marks it
 * dirty and asks data binding to rebind, and executeBindings then writes the title and clears the
 * flag. The subtitle view is always hidden. setVariable accepts no variable, so data arrives only
 * through setData.
 */
package app.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.zomato.library.payments.R
import payments.adapter.data.PaymentPageHeaderData

/** Binding of the legacy list's pay header row (payment_page_header_layout): the header's title. */
class PaymentPageHeaderBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val title: TextView = root.findViewById(R.id.page_header_title)
    @JvmField val subtitle: TextView = root.findViewById(R.id.page_header_subtitle)

    private var data: PaymentPageHeaderData? = null
    /**
     * Starts true, so a new binding reports pending bindings until its first executeBindings.
     */
    private var dirty = true

    fun setData(data: PaymentPageHeaderData?) {
        this.data = data
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        dirty = false
        // With null data the title is cleared.
        title.text = data?.getTitle()
        subtitle.visibility = View.GONE
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentPageHeaderBinding =
            PaymentPageHeaderBinding(null, inflater.inflate(R.layout.payment_page_header_layout, parent, attachToParent))
    }
}
