/*
 * Opens the restaurant menu when dish search data arrives, building the menu bundle from the model
 * with the host activity as context.
 */
package app.menucart.callbacks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment

class DishSearchCartObserver<T>(val fragment: CustomizationContainerFragment) : Observer<DishSearchCartDataModel> {

    override fun onChanged(dishSearchCartDataModel: DishSearchCartDataModel) {
        val context = fragment.activity as FragmentActivity
        val menuCartBundle = dishSearchCartDataModel.getMenuCartBundle(context)
        // Falls back to 0 when the view model or its repository is absent.
        val resId = fragment.viewModel?.repository?.resId ?: 0

        OrderSDK.openMenu(resId, context, menuCartBundle, null, "")
    }
}
