/*
 * Computes cart totals and discounts from a map of item lists. Each method walks every item and
 * sums a per-item amount. The amount for an item depends on the item's own offer type, checked in
 * a fixed order. The discount methods also depend on the applied offer's minimum order, its type
 * and its max amount cap. The object holds no state, and every method reads only its arguments.
 */
package app.cart.messages

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MaxAmountOffer
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

import java.util.ArrayList
import java.util.HashMap

object CartPriceCalculator {
    /**
     * Calculates the total price of the cart, optionally including gold base plan cost.
     *
     * @param cart the cart map
     * @param goldBasePlan gold plan whose cost is added when present
     * @return total price
     */
    fun getCartTotalWithGold(
        cart: HashMap<String, ArrayList<OrderItem>>,
        goldBasePlan: GoldPlanResult?,
        shouldApplyGoldDiscount: Boolean,
        shouldAddFreebiePrice: Boolean
    ): Double {
        var total = 0.0
        // Items come from CartUtils' flattening of the cart map.
        val items = with(CartUtils) { cart.flattenCart() }
        for (item in items) {
            val offerData = item.offerData
            val bxgyOffer = offerData as? BxgyOffer

            // Branches are tried in order, so a gold-applicable item uses its gold price when the
            // gold flag is set, even if it also carries a BxGy or freebie offer.
            val itemTotal = if (shouldApplyGoldDiscount && item.isGoldApplicable) {
                item.costAfterApplyingGold
            } else if (bxgyOffer != null) {
                bxgyOffer.discountedPrice
            } else if ("free_dish" == item.itemType) {
                item.costAfterFree
            } else if (shouldAddFreebiePrice && item.offerData is FreebieOffer) {
                val freebieOffer = item.offerData as? FreebieOffer
                // The free units are taken off the line: unit_cost 100, total_cost 300 and 1 added
                // free item give 200. A missing quantity counts as 0.
                item.total_cost - item.unit_cost * (freebieOffer?.addedFreeItemQuantity ?: 0)
            } else {
                item.total_cost
            }
            total += itemTotal
        }

        // The gold plan's cost is added once, after all items, and only when a plan is given.
        if (goldBasePlan != null) {
            total += goldBasePlan.cost
        }
        return total
    }

    /**
     * Calculates the total price of cart items without gold adjustments.
     */
    fun getCartTotal(
        cart: HashMap<String, ArrayList<OrderItem>>,
        goldBasePlan: GoldPlanResult?
    ): Double {
        var total = 0.0
        val items = with(CartUtils) { cart.flattenCart() }
        for (item in items) {
            // Sums raw total_cost only, with no offer, gold or free-item adjustment.
            total += item.total_cost
        }
        return total
    }

    /**
     * Calculates the item discounts in the cart plus the discount of the given offer,
     * the latter capped at the offer's max amount.
     */
    fun calculateTotalDiscount(
        cart: HashMap<String, ArrayList<OrderItem>>,
        cartTotal: Double,
        offerData: BaseOfferData?
    ): Double {
        var cappedDiscount = 0.0
        var itemDiscount = 0.0
        for (items in cart.values) {
            for (item in items) {
                // This is the item's own discount. Percentage and absolute offers report it
                // directly. Flat rate gives (unit_cost − flatRateValue) × discountQuantity, e.g.
                // (150 − 99) × 2 = 102.
                val discount = when (val data = item.offerData) {
                    is PercentageOffer -> data.discountApplied
                    is AbsoluteOffer -> data.discountApplied
                    is FlatRateOffer -> (item.unit_cost - data.flatRateValue) * data.discountQuantity
                    else -> 0.0
                }
                // The applied offer counts for an item only when it exists, the item is
                // gold-applicable and the cart total reaches the minimum order. The minimum is 0
                // for offers that are not MinOrderOffer.
                if (offerData != null && item.isGoldApplicable && cartTotal >= ((offerData as? MinOrderOffer)?.minOrder
                        ?: 0)
                ) {
                    // The net amount is the item's effective price (BxGy discounted price, total
                    // less free units for a freebie, else total_cost). The item's own discount is
                    // then removed from it.
                    val netAmount = when (val data = item.offerData) {
                        is BxgyOffer -> data.discountedPrice
                        is FreebieOffer -> item.total_cost - item.unit_cost * data.addedFreeItemQuantity
                        else -> item.total_cost
                    } - discount

                    // Percentage takes value% of the net amount, and a null value gives 0.
                    // Absolute grants its whole value to each qualifying item, cut to that item's
                    // net amount. Flat rate discounts everything above flatRateValue.
                    val itemLimitOffer =
                        when (offerData) {
                            is PercentageOffer -> netAmount * (offerData.value ?: 0) / 100.0
                            is AbsoluteOffer -> (offerData.value?.toDouble()
                                ?: 0.0).let { if (it > netAmount) netAmount else it }

                            is FlatRateOffer -> netAmount - offerData.flatRateValue
                            else -> 0.0
                        }
                    cappedDiscount += itemLimitOffer
                }
                itemDiscount += discount
            }
        }
        // Only a MaxAmountOffer with a non-zero maxAmount caps the offer discount. Otherwise
        // Double.MAX_VALUE leaves it uncapped.
        val maxAmount =
            (offerData as? MaxAmountOffer)?.takeIf { it.maxAmount != 0 }?.maxAmount?.toDouble()
                ?: Double.MAX_VALUE

        // The cap applies to the offer part only: capped 180 with max 150 gives 150, plus all item
        // discounts.
        return Math.min(cappedDiscount, maxAmount) + itemDiscount
    }

    /**
     * Calculates discount for limited items, applying limit only to Flat Rate offers.
     */
    fun calculateItemLimitedDiscount(
        cart: HashMap<String, ArrayList<OrderItem>>,
        cartTotal: Double,
        offerData: BaseOfferData?
    ): Double {
        // Unlike calculateTotalDiscount, the result excludes items' own discounts; they only lower
        // each item's net amount.
        var cappedDiscount = 0.0
        var itemCount = 0

        for (items in cart.values) {
            for (item in items) {
                val discount = when (val data = item.offerData) {
                    is PercentageOffer -> data.discountApplied
                    is AbsoluteOffer -> data.discountApplied
                    is FlatRateOffer -> (item.unit_cost - data.flatRateValue) * data.discountQuantity
                    else -> 0.0
                }

                if (offerData != null && item.isGoldApplicable && cartTotal >= ((offerData as? MinOrderOffer)?.minOrder
                        ?: 0)
                ) {
                    val netAmount = when (val data = item.offerData) {
                        is BxgyOffer -> data.discountedPrice
                        is FreebieOffer -> item.total_cost - item.unit_cost * (data.addedFreeItemQuantity
                            ?: 0)

                        else -> item.total_cost
                    }

                    // For flat rate offers, an itemLimit of 0 or null means no limit. The count
                    // rises after each check, so a limit of 2 lets only the first two qualifying
                    // items in iteration order through.
                    val canApply = if (offerData is FlatRateOffer) {
                        val limit = offerData.itemLimit?.takeIf { it != 0 } ?: Int.MAX_VALUE
                        (itemCount < limit).also { itemCount++ }
                    } else {
                        true
                    }

                    if (canApply) {
                        val itemLimitOffer =
                            when (offerData) {
                                is PercentageOffer -> (netAmount - discount) * (offerData.value
                                    ?: 0) / 100.0

                                is AbsoluteOffer -> (offerData.value?.toDouble()
                                    ?: 0.0).let { if (it > (netAmount - discount)) netAmount - discount else it }

                                is FlatRateOffer -> (netAmount - discount) - offerData.flatRateValue
                                else -> 0.0
                            }
                        cappedDiscount += itemLimitOffer
                    }
                }
            }
        }

        val maxAmount =
            (offerData as? MaxAmountOffer)?.takeIf { it.maxAmount != 0 }?.maxAmount?.toDouble()
                ?: Double.MAX_VALUE

        // Returns the capped offer discount alone.
        return Math.min(cappedDiscount, maxAmount)
    }
}
