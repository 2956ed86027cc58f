package app.order.sdk.core.cart.offers.calculators

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.MaxAmountOffer
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer

/**
 * What a membership offer saves on the dishes in the cart: a percentage of their total or a flat
 * amount, nothing below the offer's minimum order, and never more than its cap.
 */
object ProOfferCalculator {
    fun calculateSavings(selectedItems: Map<String, List<OrderItem>>?, offer: BaseOfferData): Double {
        val subtotal = selectedItems?.values?.flatten()?.sumOf { it.unit_cost * it.quantity } ?: 0.0
        val minOrder = (offer as? MinOrderOffer)?.minOrder ?: 0
        if (subtotal <= 0.0 || subtotal < minOrder) return 0.0
        val savings = when (offer) {
            is PercentageOffer -> subtotal * (offer.value ?: 0) / 100.0
            is AbsoluteOffer -> (offer.value ?: 0).toDouble()
            else -> 0.0
        }
        val cap = (offer as? MaxAmountOffer)?.maxAmount
        return minOf(if (cap != null && cap > 0) minOf(savings, cap.toDouble()) else savings, subtotal)
    }
}
