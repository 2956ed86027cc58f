/*
 * Each holder is a full-width RecyclerView whose adapter belongs to an AddressTagFieldViewModel
 * created with that holder. Binding only hands the row's AddressTagField to that view model, which
 * fills the nested list of tags.
 */
package app.address.view.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.viewmodel.AddressTagFieldViewModel
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the address-tag row (home, work, other...): a list of the tags, run by an
 * AddressTagFieldViewModel that reports to [interaction].
 */
class AddressTagItemPresenter(
    private val interaction: AddressTagFieldViewModel.AddressTagInteraction,
    private val lifecycleOwner: LifecycleOwner
) : RvRenderer<AddressTagField, AddressTagItemPresenter.ViewHolder>(AddressTagField::class.java) {

    class ViewHolder(val list: RecyclerView, val viewModel: AddressTagFieldViewModel) : RecyclerView.ViewHolder(list)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * There is one view model per holder, reused across binds, built with lifecycleOwner.
         */
        val viewModel = AddressTagFieldViewModel(interaction, lifecycleOwner)
        val list = RecyclerView(parent.context)
        /**
         * The list takes the full width and wraps its height, so its size follows the number of
         * tags shown.
         */
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        list.layoutManager = LinearLayoutManager(parent.context)
        list.adapter = viewModel.adapter
        return ViewHolder(list, viewModel)
    }

    override fun bindView(item: AddressTagField, holder: ViewHolder?) {
        // When the holder is null, nothing is bound.
        holder?.viewModel?.setItem(item)
    }
}
