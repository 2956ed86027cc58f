/*
 * Computes gold pricing over a cart stored as a map of lists of OrderItem. applyGoldToCart makes
 * one unit free and writes a post-gold cost onto each gold-applicable item. The other helpers
 * decide eligibility and turn GoldState transitions into apply or remove callbacks. Eligibility
 * needs at least two gold-applicable units and a total cart cost of at least goldCap.
 * shouldApplyGold also requires a non-global cart and the banner flag.
 */
package app.brivenor

import app.cart.messages.CartUtils.CartHelper.flattenCart
import app.cart.messages.CartUtils.CartHelper.sortByUnitCostDesc
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState

object GoldCartCalculator {

    /**
     * Mutates the items in place; items that are not gold-applicable get no gold fields written.
     * Example with goldCap 150: A costs 300 with qty 1 and B costs 200 with qty 2, sorted A then
     * B. A's unit moves the counter to 1, so A stays at 300. B's first unit is the free one, and
     * because 200 exceeds 150, B costs 400 - 150 = 250.
     */
    fun applyGoldToCart(cart: HashMap<String, ArrayList<OrderItem>>, goldCap: Double) {
        val cartItem: List<OrderItem> =
            cart.flattenCart()
                .filter { it.isGoldApplicable }

        // Once set, every later item gets zero free units and its full price, so at most one unit
        // in the cart is free.
        var hasGoldItem: Boolean = false
        var countedQuantity = 0
        val availablePlan: List<OrderItem> = ArrayList<OrderItem>(cartItem).apply {
            sortByUnitCostDesc()
        }
        // The second gold applicable unit becomes free; its saving is capped at goldCap
        availablePlan.forEach {
            var number = 0
            if (!hasGoldItem) {
                // A quantity of 0 gives an empty range, so such an item neither advances the
                // counter nor gets the free unit.
                for (unit in 1..it.quantity) {
                    if (countedQuantity == 1) {
                        hasGoldItem = true
                        number = 1
                        break
                    }
                    countedQuantity++
                }
            }

            it.setQuantityCalculatedFreeAfterGold(number)
            val freePrice = number * it.unit_cost
            // The saving is cut to goldCap only when the free unit costs strictly more; when it is
            // equal or cheaper, the full unit price is taken off.
            val eligibleForGoldCap = freePrice > goldCap
            val priceAfter = it.unit_cost * it.quantity - if (eligibleForGoldCap) {
                goldCap
            } else {
                freePrice
            }
            it.setCostAfterApplyingGold(priceAfter)
        }
    }

    /**
     * Counts units rather than lines, so a single line with quantity 2 already reaches 2.
     */
    fun countGoldApplicableItems(selectedItems: HashMap<String, ArrayList<OrderItem>>): Int = selectedItems.values
        .asSequence()
        .flatten()
        .filter { it.isGoldApplicable }
        .sumOf { it.quantity }

    /**
     * Sums total_cost over every item, gold-applicable or not.
     */
    fun totalCartCost(
        selectedItems: HashMap<String, ArrayList<OrderItem>>,
        result: GoldPlanResult?,
    ): Double = selectedItems.flattenCart().sumOf { it.total_cost }

    fun isGoldUnlocked(state: GoldState?): Boolean =
        state == GoldState.UNLOCK_COMPLETED || state == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN

    fun isGoldEligible(
        cart: HashMap<String, ArrayList<OrderItem>>,
        goldCap: Double,
    ): Boolean {
        val goldItemCount = countGoldApplicableItems(cart)
        val cartCost = totalCartCost(cart, null)
        // Example with goldCap 150: two gold units in a cart costing 500 is eligible, but a single
        // unit in a cart costing 1000 is not.
        return goldItemCount >= 2 && cartCost >= goldCap
    }

    fun onGoldStateChanged(
        state: GoldState?,
        newState: GoldState?,
        goldApplied: () -> Unit,
        goldRemoved: () -> Unit
    ) {
        val wasUnlocked = isGoldUnlocked(state)
        val isNowUnlocked = isGoldUnlocked(newState)

        // Only a change of unlocked status fires a callback; staying locked or staying unlocked
        // does nothing, and a null state counts as locked.
        when {
            !wasUnlocked && isNowUnlocked -> goldApplied()
            wasUnlocked && !isNowUnlocked -> goldRemoved()
        }
    }

    fun shouldApplyGold(
        cart: HashMap<String, ArrayList<OrderItem>>,
        goldCap: Double,
        isGlobalCart: Boolean,
        goldBannerData: Boolean
    ): Boolean = !isGlobalCart && isGoldEligible(cart, goldCap) && goldBannerData

    fun hasPlan(result: GoldPlanResult?) = result != null
}
