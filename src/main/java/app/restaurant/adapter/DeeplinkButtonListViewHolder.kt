/*
 * Binds a horizontal deeplink button list row. The base holder binds the data first, and then the
 * title from that data is written into the title view of the DeeplinkButtonListBinding.
 */
package app.restaurant.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.DeeplinkButtonListBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import app.ui.viewholder.BaseCartItemViewHolder

class DeeplinkButtonListViewHolder(
    itemView: View,
    binding: ViewDataBinding,
    viewModel: HorizontalDeepLinkListButtonListVM
) : BaseCartItemViewHolder<ViewDataBinding, HorizontalDeepLinkListButtonListVM>(binding, viewModel) {

    override fun bind(item: Any?) {
        // The cast accepts null, which leads to a null title. Any other type throws
        // ClassCastException, and the binding cast below likewise requires a
        // DeeplinkButtonListBinding.
        val data: HorizontalDeeplinkButtonListData? = item as HorizontalDeeplinkButtonListData?

        super.bind(data)

        (binding as DeeplinkButtonListBinding).title.setTextData(
            ZTextData.TextDataFactory(22, data?.title, textColor = R.color.sushi_grey_400)
        )
    }

}
