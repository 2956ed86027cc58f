/*
 * Gives the UI a dish-search cart's LiveData by reading it once from an optional repo at
 * construction. With no repo, cartData is null. The nested factory builds the model from whatever
 * repo it holds.
 */
package app.menucart.offers.snackbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.payment.DishSearchCartRepo
import com.library.zomato.ordering.home.data.DishSearchCartDataModel

class DishSearchCartViewModel(val repo: DishSearchCartRepo?) : ViewModel() {

    val cartData: LiveData<DishSearchCartDataModel>? = repo?.cartData

    class DishSearchCartViewModelFactory(private val repo: DishSearchCartRepo?) :
            ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so the cast holds only when DishSearchCartViewModel is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DishSearchCartViewModel(repo) as T
        }
    }
}
