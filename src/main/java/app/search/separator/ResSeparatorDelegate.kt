/*
 * Renders ResSeperatorData rows in a RecyclerView through data binding, giving each view holder an
 * inflated item_res_separator layout bound to its own SeparatorViewModel.
 */
package app.search.separator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.viewmodels.SeparatorViewModel
import app.ui.recycler.BaseCartItemViewHolder
import f.b.a.b.a.a.r.bind.DataBindingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ItemResSeparatorBinding
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData

class ResSeparatorDelegate : DataBindingRenderer<ResSeperatorData, BaseCartItemViewHolder<ResSeperatorData>>(ResSeperatorData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseCartItemViewHolder<ResSeperatorData> {

        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        val binding = ItemResSeparatorBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_res_separator, parent, false))
        // A fresh view model per holder, set on the binding and passed to BaseCartItemViewHolder
        // with it.
        val resSeparatorViewModel = SeparatorViewModel()
        binding.viewmodel = resSeparatorViewModel

        return BaseCartItemViewHolder(binding, resSeparatorViewModel)
    }

}
