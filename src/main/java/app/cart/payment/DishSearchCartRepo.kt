package app.cart.payment

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel

/** The dish search's cart: what it holds, as it changes. */
interface DishSearchCartRepo {
    val cartData: LiveData<DishSearchCartDataModel>
}
