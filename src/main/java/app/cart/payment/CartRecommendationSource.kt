/*
 * Combines the footer listener and MenuCartData with setting the recommended rail items, looking
 * an item up by a nullable id, and observing cart data as LiveData.
 */
package app.cart.payment

import androidx.lifecycle.LiveData
import app.ordering.client.library.shared.rv.footer.FooterClickListener

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedRailOrderItemData

import java.util.ArrayList

interface CartRecommendationSource : FooterClickListener, MenuCartData {

    fun setRecommendedItems(list: ArrayList<CartRecommendedRailOrderItemData>)

    fun getItemById(itemId: String?): ZMenuItem?

    fun hasItems(): Boolean

    fun getCartData(): LiveData<CartData>
}
