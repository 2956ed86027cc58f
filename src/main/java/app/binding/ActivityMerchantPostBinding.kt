/*
 * Binds the post list to the presenter's adapter. setPresenter stores the presenter and binds
 * right away. The presenter is not observed, so a later change in it needs another setPresenter
 * call.
 */
package app.binding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import core.app.main.restaurant.viewmodels.MerchantPostPresenter

/**
 * Binding of the post pages (activity_merchant_post): the toolbar over the list of posts, which
 * shows the bound presenter's rows.
 */
open class ActivityMerchantPostBinding(bindingComponent: Any?, root: View) : androidx.databinding.ViewDataBinding(bindingComponent, root, 0) {

    val postContainer: RecyclerView = root.findViewById(R.id.post_container)

    var presenter: MerchantPostPresenter? = null
        private set

    fun setPresenter(presenter: MerchantPostPresenter?) {
        this.presenter = presenter
        executeBindings()
    }

    override fun executeBindings() {
        // The layout manager is created only on the first bind and kept after that.
        if (postContainer.layoutManager == null) postContainer.layoutManager = LinearLayoutManager(root.context)
        // A null presenter sets a null adapter, which detaches the list from its rows.
        postContainer.adapter = presenter?.adapter
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
}
