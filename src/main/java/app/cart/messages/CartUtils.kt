/*
 * Helpers for a food-ordering cart that work on two parallel trees: menu dishes (`ZMenuItem`),
 * whose groups hold child items that carry selection and quantity, and cart lines (`OrderItem`),
 * whose groups hold chosen sub-items. Selection helpers reset or rebuild a dish tree's
 * `isSelected` and `quantity` flags, and only then recompute price, weight and volume, because
 * every total reads those flags. Cart-line helpers compare lines, split one line into paid and
 * free copies, and group lines by the offer they carry. Other helpers turn items, filters and
 * pills into tracking strings or JSON, and `toOrderJson` uses the shared `gson` instance with its
 * custom serializers.
 */
package app.cart.messages

import android.view.HapticFeedbackConstants
import android.view.View
import app.actions.api.OrderUtils
import com.library.zomato.ordering.data.FoodTag
import app.auth.social.ListUtils
import app.http.GsonHelper
import app.resources3.PrefsHelper
import app.ui.click.ClickListenerBase
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderItemGroupInnerItem
import com.library.zomato.ordering.menucart.models.OrderItemGroupMiniModel
import com.library.zomato.ordering.menucart.models.OrderItemMiniModel
import com.library.zomato.ordering.menucart.models.tracking.MenuItemMiniModel
import com.library.zomato.ordering.menucart.models.tracking.SuggestionPillMiniModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.utils.OrderCustomSerializerUtility
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartUtils {
    companion object CartHelper {

        /** A cart dish's chosen options (the selected choices of its groups), comma separated; empty with none. */
        fun getItemDescription(item: ZMenuItem): String =
            item.groups.orEmpty().flatMap { it?.items.orEmpty() }
                .filter { it != null && it.getIsSelected() }
                .mapNotNull { it.name }
                .joinToString(", ")

        /**
         * One shared Gson built once for the companion; `toOrderJson` uses it both to serialize an
         * `Order` and to write the rebuilt map back out.
         */
        @JvmField
        val gson =
            GsonBuilder().apply {
                // Cart lines, including those nested in groups and those regrouped under `misc`
                // types, go through `orderItemSerializer` rather than reflection.
                registerTypeAdapter(
                    OrderItem::class.java,
                    OrderCustomSerializerUtility.orderItemSerializer,
                )
                // Groups inside cart lines use `orderGroupSerializer` in the same way.
                registerTypeAdapter(
                    OrderGroup::class.java,
                    OrderCustomSerializerUtility.orderGroupSerializer,
                )
            }.create()

        /**
         * Passes all three arguments straight to `OrderUtils.buildOrderItem`; by default
         * identifiers are enabled and no food tags are given.
         */
        fun createOrderItem(
            zitem: ZMenuItem,
            enableIdentifiers: Boolean = true,
            foodTagsList: List<FoodTag>? = null,
            ) : OrderItem = OrderUtils.buildOrderItem(zitem, enableIdentifiers, foodTagsList)

        /**
         * Appends every descendant of `item`, but not `item` itself, to `list` and returns that
         * same list. Each group's items are added as a block before any of them is recursed into,
         * so a group's direct children come ahead of their own sub-items. The list is not cleared,
         * so callers pass a fresh one, or else entries pile up.
         */
        fun flattenMenuItems(list: ArrayList<ZMenuItem>, item: ZMenuItem): List<ZMenuItem> {
            item.groups?.forEach { group ->
                group.items?.let {
                    list.addAll(it)
                    it.forEach { child ->
                        flattenMenuItems(list, child)
                    }
                }
            }

            return list
        }

        /**
         * Mirrors `flattenMenuItems` for cart lines: it collects all descendants of `item` across
         * its groups into `list`, excluding `item` itself, and returns the same list.
         */
        fun flattenOrderItems(list: ArrayList<OrderItem>, item: OrderItem): List<OrderItem> {
            item.groups.forEach { group ->
                group.items?.let {
                    list.addAll(it)
                    it.forEach { child ->
                        flattenOrderItems(list, child)
                    }
                }
            }

            return list
        }

        /**
         * Lets callers turn an empty list into null; a non-empty list is returned as the same
         * instance, not a copy.
         */
        fun <T> ArrayList<T>.nullIfEmpty(): ArrayList<T>? {
            return if (isEmpty()) null else this
        }

        /**
         * Click listener that passes `delay` to `ClickListenerBase`; the action itself runs in
         * `onDebouncedClick`.
         */
        class DebouncedClickListener(
            private val favouriteActionListener: ActionCallback,
            delay: Long,
        ) : ClickListenerBase(delay) {
            /**
             * Runs when `ClickListenerBase` calls it. It plays haptic feedback first, then invokes
             * the callback, and the callback still runs when `v` is null.
             */
            override fun onDebouncedClick(v: View?) {
                // `FLAG_IGNORE_GLOBAL_SETTING` asks for the vibration even when the system's
                // touch-feedback setting is off.
                v?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
                )
                favouriteActionListener.onAction()
            }
        }

        /**
         * Replaces any existing click listener on the view with one using a 300 ms delay.
         */
        fun View.setFavoriteClickListener(favouriteActionListener: ActionCallback) {
            setOnClickListener(DebouncedClickListener(favouriteActionListener, 300))
        }

        /**
         * A cart line counts as customised when it has at least one group, or when its instruction
         * text is non-empty; it is false only when both are missing or empty.
         */
        fun OrderItem.hasCustomisations(): Boolean {
            return !(
                (groups.isNullOrEmpty()) &&
                    (instruction?.instruction.isNullOrEmpty())
                )
        }

        /**
         * True only when `groups` is non-null and has at least one entry.
         */
        fun ZMenuItem.hasGroups(): Boolean = this.groups.isNullOrEmpty().not()

        /** Whether the dish [item] has choices to make (groups of options). */
        fun hasCustomisations(item: ZMenuItem?): Boolean = item?.hasGroups() == true

        /** The applied filters' codes, comma separated, for tracking; empty with none. */
        fun getFilterTrackingString(filters: List<com.library.zomato.ordering.menucart.models.MenuFilter.FilterDTO>?): String =
            filters.orEmpty().flatMap { it.codeAndRecommendedFiltersMap.keys }.joinToString(",")

        /** The cart's dishes as "id:quantity", comma separated, for tracking. */
        fun getSelectedItemsTrackingString(items: Map<String, List<OrderItem>>?): String =
            items.orEmpty().values.flatten().joinToString(",") { "${it.item_id}:${it.quantity}" }

        /** The ids of the dishes [items], comma separated, for tracking. */
        fun getItemsTrackingString(items: List<MenuItemData>?): String =
            items.orEmpty().mapNotNull { it.id }.joinToString(",")

        /** The entries of [map] as "key:value", comma separated, for tracking. */
        fun getMapTrackingString(map: Map<String, Any?>?): String =
            map.orEmpty().entries.joinToString(",") { "${it.key}:${it.value}" }

        /**
         * Depth-first search through groups and then into each child's own groups. It returns the
         * first group whose template type is the cake-message pills type, and a match on an outer
         * group wins over any match nested below it.
         */
        @JvmStatic
        fun ZMenuItem?.findCakeMessageGroup(): ZMenuGroup? {
            if (this == null) return null
            for (group in this.groups.orEmpty()) {
                if (group.groupTemplateType == "group_template_type_cake_message_pills") {
                    return group
                }
                for (item in group.items.orEmpty()) {
                    val result = item.findCakeMessageGroup()
                    if (result != null) return result
                }
            }
            return null
        }

        /**
         * True only when the receiver is non-empty and every wanted line has, under the cart key
         * equal to its `item_id`, some cart line that `isSameItem` matches with a quantity at
         * least as large. For example, wanting 2 of a dish while the cart holds 3 of the same
         * customisation passes; wanting 4 fails. A null or empty receiver returns false.
         */
        fun List<OrderItem>?.containsAllItems(cartItems: HashMap<String, ArrayList<OrderItem>>?): Boolean {
            if (this.isNullOrEmpty()) return false

            return this.all { order ->
                val matchingCartItems = (cartItems?.get(order.item_id)?.takeIf { it.isNotEmpty() })
                matchingCartItems?.any { cart -> cart.isSameItem(order) && (order.quantity <= cart.quantity) } ?: false
            }
        }

        /**
         * Recursive price of a dish tree: an unselected or null node contributes 0. A selected
         * node adds its own price to the totals of all its children. For example, price 100 with
         * two selected add-ons at 20 and 30 (quantity 0 each) and node quantity 2 gives (100 + 20
         * + 30) × 2 = 300.
         */
        fun ZMenuItem?.calculateTotalPrice(): Double {
            if (this == null || !this.isSelected) {
                return 0.0
            }

            var total = this.price // Start with item price
            val groupsTemp = this.groups

            // When `boxDetails` is present, child prices are not added, so the box's own price
            // stands alone.
            if (this.boxDetails == null && groupsTemp != null) {
                groupsTemp.forEach { group ->
                    group.items?.forEach { item ->
                        total += item.calculateTotalPrice()
                    }
                }
            }

            // A quantity of 0 or below counts as 1, so freshly selected children with no quantity
            // set still add their price once.
            return total * (if (this.quantity > 0) this.quantity else 1)
        }

        /**
         * Returns counts of veg, egg and non-veg tags in indexes 0, 1 and 2, across this node and
         * its selected descendants under property groups. A null or unselected node returns all
         * zeros.
         */
        fun ZMenuItem?.countDietTypes(): Array<Int> {
            val counts = arrayOf(0, 0, 0) // [veg, egg, non-veg]

            if (this == null || !this.isSelected) return counts

            val slugs = this.primaryTagSlugs

            // If current item has exactly one primary tag, count it
            if (slugs?.size == 1) {
                // A slug other than the three known ones adds nothing, and a node with zero or
                // several primary tags is not counted itself.
                when (slugs?.singleOrNull()) {
                    "veg" -> counts[0]++
                    "egg" -> counts[1]++
                    "non-veg" -> counts[2]++
                }
            }

            // Traverse children of property groups
            this.groups?.forEach { group ->
                if(group != null && group.entityType == "property") {
                    // Only groups whose `entityType` is "property" are descended into; children of
                    // other groups never affect the counts.
                    group.items?.forEach { child ->
                        val childCounts = child.countDietTypes()
                        counts[0] += childCounts[0]
                        counts[1] += childCounts[1]
                        counts[2] += childCounts[2]
                    }
                }
            }

            return counts
        }

        /**
         * Sums the volume of this node and of every selected descendant in any group, with 0 for a
         * missing volume. Unlike price, nothing is multiplied by quantity.
         */
        fun ZMenuItem?.calculateTotalVolume(): Double {
            if (this == null || !this.isSelected) {
                return 0.0
            }
            val currentItemVolume = this.volume?.value ?: 0.0
            var totalVolume = currentItemVolume

            this.groups?.forEach { group ->
                group.items?.forEach { item ->
                    totalVolume += item.calculateTotalVolume()
                }
            }
            return totalVolume
        }

        /**
         * Same walk as `calculateTotalVolume`, summing `weight` values instead, also with no
         * quantity factor.
         */
        fun ZMenuItem?.calculateTotalWeight(): Double {
            if (this == null || !this.isSelected) {
                return 0.0
            }
            val currentItemWeight = this.weight?.value ?: 0.0
            var totalWeight = currentItemWeight

            this.groups?.forEach { group ->
                group.items?.forEach { item ->
                    totalWeight += item.calculateTotalWeight()
                }
            }

            return totalWeight
        }

        /**
         * Rebuilds the dish tree's default selection. It needs a non-empty `id` and non-null
         * `groups`, and otherwise changes nothing. It clears every flag and quantity below, and in
         * each group with `min == 1` and `max >= 1` it selects the first item and recurses into
         * it. Groups with any other `min` are left empty. Afterwards the root is marked selected
         * and its totals are cached.
         */
        fun ZMenuItem.selectDefaultItems() {
            if(id.isNullOrEmpty()) return
            this.groups ?: return
            // The reset runs before any selection so that earlier choices do not survive, and it
            // leaves every quantity at 0.
            resetItemSelection(this)
            for (group in this.groups!!) {
                val items = group.items

                if (group.min == 1 && group.max >= 1) {
                    // Because `min` is 1 here, this loop runs only for index 0.
                    for (i in 0 until group.min) {
                        if (i < items.size) {
                            val item = items[i]
                            if (item != null) {
                                if(!item.isSelected) {
                                    item.isSelected = true
                                }
                                // Runs for the chosen child even if it was already selected, so
                                // its own mandatory groups get their defaults too.
                                item.selectDefaultItems()
                            }
                        }
                    }
                }
            }
            // The root is marked selected before the totals are computed, because each calculate
            // function returns 0 for an unselected node. Quantities are still 0 after the reset,
            // so the price counts each selected node once.
            this.isSelected = true
            this.totalPrice = this.calculateTotalPrice()
            this.totalWeight = this.calculateTotalWeight()
            this.totalVolume = this.calculateTotalVolume()
        }

        /**
         * Replays a cart line onto this dish tree. It clears `alreadySelected`, deselects every
         * descendant, and then selects each descendant whose `id` equals some sub-line's
         * `item_id`, copying that sub-line's quantity. The root is then set to selected with
         * quantity 1, the line's messages, instructions and override flag are copied over, and the
         * cached totals are recomputed.
         */
        fun ZMenuItem.updateSelectionFromOrderItem(orderItem: OrderItem, alreadySelected: HashSet<String>?) {
            alreadySelected?.clear()

            val menuList = ArrayList<ZMenuItem>()
            flattenMenuItems(menuList, this)

            val orderList = ArrayList<OrderItem>()
            flattenOrderItems(orderList, orderItem)

            // Deselecting everything first means choices missing from the cart line end up
            // unselected.
            menuList.forEach { item -> item.isSelected = false }
            // Mark selected for included ones
            orderList.forEach { selected ->
                menuList.forEach { item ->
                    if (selected.item_id == item.id) {
                        // Matching is by id alone and ignores position, so if the same id appears
                        // in several groups, every copy is selected.
                        item.isSelected = true
                        // Collects the name slugs of the matched items; one slug is added per
                        // matching pair.
                        alreadySelected?.add(item.nameSlug)
                        item.quantity = selected.quantity
                    }
                }
            }

            this.isSelected = true
            this.quantity = 1
            // Price is computed after the root gets quantity 1 and the descendants get their
            // selection, because it reads both.
            this.totalPrice = this.calculateTotalPrice()
            this.secondaryCustomisationMessageTitle = orderItem.secondaryCustomisationMessageTitle
            this.customisationMessageIdentifier = orderItem.customisationMessageIdentifier
            this.customisationMessageInfoList = orderItem.instructions
            this.instruction = orderItem.instruction
            this.allowDefaultSelectionOverriding = orderItem.isAllowDefaultSelectionOverriding
            this.totalWeight = this.calculateTotalWeight()
            this.totalVolume = this.calculateTotalVolume()
        }

        /**
         * Orders cart lines from the highest `unit_cost` to the lowest by comparing `second` to
         * `first`.
         */
        object ItemUnitCostComparator : Comparator<OrderItem> {
          override fun compare(first: OrderItem, second: OrderItem): Int {
              return second.unit_cost.compareTo(first.unit_cost)
            }
        }

        /**
         * Sorts in place; lines with equal cost keep their relative order, since `sortWith` on a
         * list is stable.
         */
        fun ArrayList<OrderItem>.sortByUnitCostDesc() {
            this.sortWith(ItemUnitCostComparator)
        }

        /**
         * Adds copies of cart line `o` to `list`, split into paid and free rows. Without a
         * `BxgyOffer`, one "dish" row holds the whole quantity. With one, for example quantity 3
         * and `itemsFree` 1, it adds a "dish" row of 2 and a "bogo_dish" row of 1.
         */
        fun splitBxgyItems(list: ArrayList<OrderItem>, o: OrderItem) {
            val offer = o.offerData as? BxgyOffer
            if (offer == null) {
                addCopy(list, o, "dish", o.quantity)
            } else {
                if (o.quantity > offer.itemsFree) {
                    addCopy(list, o, "dish", o.quantity - offer.itemsFree)
                }
                // The free row is always added with `offer.itemsFree` as its quantity, whatever
                // `o.quantity` is.
                addCopy(list, o, "bogo_dish", offer.itemsFree)
            }
        }

        /**
         * Same split using the line's own `quantityCalculatedFree`. For example, quantity 5 with 2
         * free gives a "dish" row of 3 and a "free_dish" row of 2; the free row is added even when
         * its quantity is 0.
         */
        fun splitFreeItems(list: ArrayList<OrderItem>, o: OrderItem) {
            if (o.quantity > o.quantityCalculatedFree) {
                addCopy(list, o, "dish", o.quantity - o.quantityCalculatedFree)
            }
            addCopy(list, o, "free_dish", o.quantityCalculatedFree)
        }

        /**
         * Freebie version of the split. It uses `addedFreeItemQuantity` from a `FreebieOffer` for
         * the "freebie_dish" row; with no such offer, one "dish" row holds the whole quantity.
         */
        fun splitFreebieItems(list: ArrayList<OrderItem>, o: OrderItem) {
            val offer = o.offerData as? FreebieOffer
            if (offer == null) {
                addCopy(list, o, "dish", o.quantity)
            } else {
                if (o.quantity > offer.addedFreeItemQuantity) {
                    addCopy(list, o, "dish", o.quantity - offer.addedFreeItemQuantity)
                }
                addCopy(list, o, "freebie_dish", offer.addedFreeItemQuantity)
            }
        }

        /**
         * Gold version. It splits off `quantityCalculatedFreeAfterGold` as a "gold_dish" row and
         * leaves any remainder as "dish".
         */
        fun splitGoldItems(list: ArrayList<OrderItem>, o: OrderItem) {
            if (o.quantity > o.quantityCalculatedFreeAfterGold) {
                addCopy(list, o, "dish", o.quantity - o.quantityCalculatedFreeAfterGold)
            }
            addCopy(list, o, "gold_dish", o.quantityCalculatedFreeAfterGold)
        }

        /**
         * Recursively clears selection and sets quantity to 0 on `item` and on every descendant in
         * every group.
         */
        fun resetItemSelection(item: ZMenuItem) {
            item.isSelected = false
            item.quantity = 0
            item.groups?.forEach { group ->
                group.items?.forEach { child -> resetItemSelection(child)
                }
            }
        }

        /**
         * Each row added by the split helpers is a clone of `o` with only `quantity` and `type`
         * changed; `o` itself is left as it was.
         */
        fun addCopy(list: ArrayList<OrderItem>, o: OrderItem, type: String, quantity: Int) {
            val copy = o.clone() as OrderItem
            copy.quantity = quantity
            copy.type = type
            list.add(copy)
        }

        /**
         * Two lines match when they have the same `item_id`, equal `instruction` values, and the
         * same multiset of direct sub-item ids. For example, sub-items [b, a] and [a, b] match
         * after sorting, but [a, a] does not match [a, b]. Only one level of sub-items is
         * compared, and a null on either side returns false.
         */
        fun OrderItem?.isSameItem(other: OrderItem?): Boolean {
            if ((this == null || other == null) || (this.item_id != other.item_id)) return false
            // Collects only the direct items of each group, not their nested sub-items.
            fun extractAllItems(order: OrderItem): List<OrderItem> {
                val groups = order.groups
                val allItems = mutableListOf<OrderItem>()
                groups.forEach {
                    allItems.addAll(it.items)
                }
                return allItems
            }

            val otherAllItems = ArrayList<OrderItem>()
            val thisAllItems = ArrayList<OrderItem>()
            otherAllItems.addAll(extractAllItems(other))
            thisAllItems.addAll(extractAllItems(this))

            if (otherAllItems.size == thisAllItems.size) {
                // With sub-items on both sides, the sorted id lists must be equal; the sizes were
                // already checked, so duplicates are counted exactly.
                if (otherAllItems.size > 0 && thisAllItems.size > 0) {
                    val thisId = thisAllItems.map { it.item_id }.sorted()
                    val otherId = otherAllItems.map { it.item_id }.sorted()
                    if (thisId == otherId && this.instruction == other.instruction) return true
                } else if(otherAllItems.size == 0 && thisAllItems.size == 0 && this.instruction == other.instruction){
                    return true
                }
            }
            return false
        }

        /**
         * Builds a tracking model per cart line, including its groups converted by
         * `toGroupMiniModels`. A null receiver yields an empty list.
         */
        fun ArrayList<OrderItem>?.toMiniModels(): ArrayList<OrderItemMiniModel> {
            val miniModels = ArrayList<OrderItemMiniModel>()
            this?.forEach {
                val miniModel = OrderItemMiniModel(
                    it.item_id,
                    it.quantity,
                    it.item_name,
                    it.nameSlug,
                )
                miniModel.groups = it.toGroupMiniModels()
                miniModels.add(miniModel)
            }
            return miniModels
        }

        /**
         * Serializes each cart line as a tracking object. `category_name` carries `categoryId` and
         * `item_price` carries `total_cost`. `is_customizable` is true when the line has any
         * group, and the tag slugs become an array; the result is a JSON array string.
         */
        fun List<OrderItem>.toTrackingJson(): String {
            val jsonArray = JsonArray()

            forEach { orderItem ->
                jsonArray.add(JsonObject().apply {
                    addProperty("item_id", orderItem.item_id)
                    addProperty("item_name", orderItem.item_name)
                    addProperty("category_name", orderItem.categoryId)
                    addProperty("item_price", orderItem.total_cost)
                    addProperty("is_customizable", !orderItem.groups.isNullOrEmpty())
                    add("tag_slugs", JsonArray().apply {
                        orderItem.tagSlugs.forEach { tagSlug ->
                            add(tagSlug)
                        }
                    })
                })
            }

            return jsonArray.toString()
        }

        /**
         * Produces one model per group of this line with its direct items. Models for the groups
         * of any sub-item that has its own groups are appended after all of this line's groups,
         * recursively, so nested levels come last.
         */
        fun OrderItem.toGroupMiniModels(): ArrayList<OrderItemGroupMiniModel> {
            val groupMiniModels = ArrayList<OrderItemGroupMiniModel>()
            val subGroupedItems = ArrayList<OrderItem>()
            this.groups?.forEach { group ->
                val groupInnerItems = ArrayList<OrderItemGroupInnerItem>()
                group?.items?.forEach { item ->
                    groupInnerItems.add(OrderItemGroupInnerItem(item.item_id, item.item_name, item.nameSlug))
                    // Only sub-items with at least one group are queued for the recursive pass.
                    if(item.groups?.isNotEmpty() == true) subGroupedItems.add(item)
                }
                groupMiniModels.add(OrderItemGroupMiniModel(group.id, group.name, group.nameSlug, groupInnerItems))

            }
            subGroupedItems.forEach {
                groupMiniModels.addAll(it.toGroupMiniModels())
            }
            return groupMiniModels
        }

        /**
         * For each filter, adds every key from `MenuFilter.vegFilterKeys` that the filter's code
         * map contains. A key found in several filters is repeated, and a null receiver or null
         * key list yields an empty string.
         */
        fun List<MenuFilter.FilterDTO>?.joinFilterCodes(): String {
            val codes = mutableListOf<String>()
            this?.forEach { filter ->
                MenuFilter.vegFilterKeys?.forEach {
                    if (filter.codeAndRecommendedFiltersMap.containsKey(it)) {
                        codes.add(it)
                    }
                }
            }
            val filterCodes =codes.joinToString(",")
            return filterCodes
        }

        /**
         * Buckets cart lines by the id of the BOGO offer they match. For each line, the first
         * offer whose data id equals the line's offer id is taken, and only `BxgyOffer` data is
         * kept. Each bucket pairs that offer data with its lines, in the order `flattenCart`
         * returns them.
         */
        fun HashMap<String, ArrayList<OrderItem>>.groupBxgyOffers(offers: List<Offer>?): HashMap<String, Pair<BxgyOffer, ArrayList<OrderItem>>> {
            val grouped = hashMapOf<String, Pair<BxgyOffer, ArrayList<OrderItem>>>()
            this.flattenCart().forEach { orderItem ->
                (offers?.firstOrNull { offer -> (offer.offerData as? BaseOfferData)?.id == orderItem.offerData?.id }?.offerData as? BaseOfferData)
                    ?.let { offerData -> offerData as? BxgyOffer }
                    ?.let { bxgyOfferData ->
                        bxgyOfferData.id?.let { offerId ->
                            if (grouped[offerId] == null) {
                                // The pair is created on the first line for an offer id; later
                                // lines with the same id join the same list. Offers with a null id
                                // are never grouped.
                                grouped[offerId] = Pair(bxgyOfferData, ArrayList())
                            }
                            grouped[offerId]?.second?.add(orderItem)
                        }
                    }
            }
            return grouped
        }

        /**
         * Concatenates all lists in the map into one new list, following the map's iteration
         * order, which a `HashMap` does not fix.
         */
        fun HashMap<String, ArrayList<OrderItem>>.flattenCart(): ArrayList<OrderItem> {
            val flatList = ArrayList<OrderItem>()
            this.values.forEach { flatList.addAll(it) }
            return flatList
        }

        /**
         * Reads the stored cart presentation mode, falling back to the name of
         * `CartConfigMode.bottom_sheet` when none is stored.
         */
        fun getCartConfigMode(): String = PrefsHelper.getString("cart_config_mode", CartConfigMode.bottom_sheet.name)

        /**
         * One array entry per cart line in every list, so a dish split across several lines
         * appears several times.
         */
        fun Map<String, ArrayList<OrderItem>>.toItemIdsJson(): String {
            val jsonArray = JsonArray()
            this.forEach { (_, list) ->
                list.forEach { orderItem ->
                    jsonArray.add(orderItem.item_id)
                }
            }
            return jsonArray.toString()
        }

        /**
         * Builds one "label: name, name" line per group that has selected items. Each selected
         * item's own nested add-on text is written before its group's line. For example, with
         * Size: Large (with Crust: Thin) and Toppings: Olive, Corn, the result is "Crust:
         * Thin\nSize: Large\nToppings: Olive, Corn".
         */
        fun ZMenuItem.buildAddOnsText(): String {
            val builder = StringBuilder()
            groups?.forEachIndexed { index, group ->
                val groupStr = StringBuilder()

                var addonCount = 0
                group.items.forEach {
                    if(it.isSelected) {
                        // Recursively add nested add-ons
                        val nested = it.buildAddOnsText()
                        if (nested.isNotBlank()) {
                            builder.append(nested).append("\n")
                        }

                        if (addonCount == 0) {
                            groupStr.append(it.name)
                        } else {
                            groupStr.append(", ").append(it.name)
                        }
                        addonCount++
                    }
                }
                if (addonCount > 0) {
                    builder.append(group.label).append(": ").append(groupStr)
                    // No newline after the last group. If later groups have no selections, the
                    // trailing newline left behind is removed by the final trim.
                    if (index != groups.size - 1) builder.append("\n")
                }
            }
            // The trim drops leading and trailing characters at or below the space character,
            // including newlines.
            return builder.toString().trim { it <= ' ' }
        }

        /**
         * Lists every direct sub-item name of every group, selected or not, joined by ", " across
         * groups; nested sub-items are not included.
         */
        fun OrderItem.buildSubItemNames(): String {
            val builder = StringBuilder()
            groups?.forEachIndexed { index, group ->
                val groupStr = StringBuilder()
                var itemCount = 0
                group.items.forEach {
                    if (itemCount != 0) groupStr.append(", ")
                    groupStr.append(it.item_name)
                    itemCount++
                }
                if (itemCount > 0) {
                    if (builder.isNotEmpty()) builder.append(", ")
                    builder.append(groupStr)
                }
            }
            return builder.toString().trim { it <= ' ' }
        }

        /**
         * Returns the node's own offer when it has an id. Otherwise it returns the result for the
         * first selected child in group order, even if that child's search returns null, so later
         * selected children are not searched.
         */
        fun ZMenuItem?.findOfferData(): BaseOfferData? {
            this?.offerData?.id?.let { return this?.offerData }

            this?.groups?.forEach { group ->
                group.items?.forEach { item ->
                    if (item.isSelected) {
                        return item.findOfferData()
                    }
                }
            }
            return null
        }

        /**
         * Returns the data of the first offer whose data is a `FreebieOffer`; null when the list
         * is null or none is.
         */
        fun List<Offer>?.findFreebieOffer(): FreebieOffer? {
            val offer = this?.find { it.offerData is FreebieOffer }
            return offer?.offerData as? FreebieOffer
        }

        /**
         * Keeps the cart lists whose first line has `itemType` "free_dish"; empty lists are always
         * excluded.
         */
        fun HashMap<String, ArrayList<OrderItem>>.getFreeDishGroups(): ArrayList<List<OrderItem>> {
            val result = this
                .values
                .filter { group -> "free_dish" == group.getOrNull(0)?.itemType }
            return ArrayList(result)
        }

        /**
         * Keeps the cart lists whose first line carries `FreebieOffer` data; the other lines in a
         * list are not checked.
         */
        fun HashMap<String, ArrayList<OrderItem>>.getFreebieGroups(): ArrayList<List<OrderItem>> {
            val result = this
                .values
                .filter { group -> group.getOrNull(0)?.offerData is FreebieOffer }
            return ArrayList(result)
        }

        /**
         * Keeps only `MenuItemData` rows and records each one's 1-based position among them. A
         * missing id becomes "", a missing filtered flag becomes true, and missing search match
         * data becomes "".
         */
        fun List<UniversalRvData?>?.toMenuItemMiniModelsJson(): String {
            val resultList = mutableListOf<MenuItemMiniModel>()
            fun getMenuItemData(list: List<UniversalRvData?>?): ArrayList<MenuItemData> = ArrayList(list?.filterIsInstance<MenuItemData>() ?: emptyList())

            val menuItemDataList = getMenuItemData(this)
            menuItemDataList.forEachIndexed { index, item ->
                resultList.add(
                    MenuItemMiniModel(
                        item.id ?: "",
                        (index+1),
                        item.isFilteredItem?: true,
                        item.menuSearchTrackingData?.matchType?.name?: "",
                        item.menuSearchTrackingData?.matchWord?: "",
                    )
                )
            }

            return GsonHelper.toJson(resultList).toString()
        }

        /**
         * A membership dish matching the cart model's membership id counts as 1 when the
         * membership is added and 0 otherwise. Any other dish returns the sum of quantities over
         * all cart lines under its id, or 0 when there are none.
         */
        fun ZMenuItem.getCartQuantity(itemsInCart: Map<String, List<OrderItem>?>?, cartModel: ProMenuCartModel?): Int {
            if (this.itemType == "membership" && this.id.equals(cartModel?.membershipMenuItemId, ignoreCase = true)) {
                return if (cartModel != null && cartModel.isMemberShipAdded) 1 else 0
            }

            return itemsInCart
                ?.get(this.id)
                ?.sumOf { itemInCart ->
                    itemInCart.quantity
                } ?: 0
        }

        /**
         * Picks the freebie step that applies to `totalPrice`. Steps are scanned from last to
         * first, and steps whose minimum order is not met are skipped; the minimum is 0 unless the
         * step is a `MinOrderOffer`. The first step that qualifies is returned directly when free
         * items are excluded from the order value or when there is no positive free quantity. Null
         * when nothing qualifies or the data is not a `FreebieOffer`.
         */
        fun BaseOfferData?.findApplicableFreebieStep(
            totalPrice: Double,
            resolvedItem: OrderItem?
        ): FreebieOfferStep? {
            val offer = this as? FreebieOffer ?: return null

            offer.offerSteps?.asReversed()?.forEach forOfferSteps@{ step ->
                val offerMinOrder = (step as? MinOrderOffer)?.minOrder ?: 0
                if (totalPrice < offerMinOrder) return@forOfferSteps

                if (offer.shouldExcludeItemInMov != false ||
                    resolvedItem == null ||
                    (resolvedItem.quantity <= 0)
                ) {
                    return step
                }

                // A step still reachable after excluding the free items' cost replaces the matched one
                var applicableStep = step
                // Rechecks every step in order with the free items' cost taken off. For example,
                // with steps A (min 200, limit 1) and B (min 400, limit 2), total 450, and 2 free
                // items at 100 each: A leaves 350 > 200, so A is kept; B leaves 250, and B's
                // previous step A leaves 350, both under 400, so A is returned.
                offer.offerSteps?.forEachIndexed forEachStep@{ idx, item ->
                    var freeItemCount = if ((resolvedItem.quantity ?: 0) < (item.quantityLimit ?: 0)) {
                        (resolvedItem.quantity ?: 0)
                    } else {
                        (item.quantityLimit ?: 0)
                    }

                    val costUsingCurrentStep = totalPrice
                        .minus(freeItemCount * (resolvedItem.unit_cost ?: 0.0))

                    if (costUsingCurrentStep > (item.minOrder ?: 0)) {
                        applicableStep = item
                        // This only moves on to the next step; a later step that also clears its
                        // minimum replaces the kept one.
                        return@forEachStep
                    }

                    // For the first step, the "previous" step is that step itself.
                    val previousStep = ListUtils.getOrNull(offer.offerSteps, idx - 1) ?: item
                    freeItemCount = (previousStep.quantityLimit ?: 0)
                    val costUsingPreviousStep = totalPrice
                        .minus(freeItemCount * (resolvedItem.unit_cost ?: 0.0))

                    // An early return: this step wins as soon as deducting only the previous
                    // step's free quantity still meets its minimum.
                    if (costUsingPreviousStep >= (item.minOrder ?: 0)) {
                        return item
                    }
                }
                return applicableStep
            }

            return null
        }

        /**
         * Same bucketing as `groupBxgyOffers`, but it keeps every matched offer type except
         * `BxgyOffer`, so BOGO lines are handled only there.
         */
        fun HashMap<String, ArrayList<OrderItem>>.groupFreebieOffers(offers: List<Offer>?): HashMap<String, Pair<BaseOfferData, ArrayList<OrderItem>>> {
            val grouped = hashMapOf<String, Pair<BaseOfferData, ArrayList<OrderItem>>>()
            this.flattenCart().forEach { orderItem ->
                (offers?.firstOrNull { offer -> (offer.offerData as? BaseOfferData)?.id == orderItem.offerData?.id }?.offerData as? BaseOfferData)
                    ?.takeIf { offerData -> offerData !is BxgyOffer }
                    ?.let { offerData ->
                        offerData.id?.let { offerId ->
                            if (grouped[offerId] == null) {
                                grouped[offerId] = Pair(offerData, arrayListOf())
                            }
                            grouped[offerId]?.second?.add(orderItem)
                        }
                    }
            }
            return grouped
        }

        /**
         * Serializes the order with the custom `gson`, reads that JSON back into a map, and then
         * puts the `misc` lines under a key per line `type`. For example, two "tip" lines become
         * one "tip" array, replacing any top-level field already named "tip". The map is then
         * serialized again.
         */
        fun Order.toOrderJson(): String {
            val groupedItems = HashMap<String, MutableList<OrderItem>>()
            val orderMap = GsonHelper.fromJson(gson.toJson(this), LinkedHashMap<String, Any>().javaClass)
            val misc = this.misc
            // Lines are grouped by their `type` value in their original order within each group.
            for (item in misc) {
                val items = groupedItems[item.type]
                if (items != null) {
                    items.add(item)
                } else {
                    groupedItems[item.type] = mutableListOf(item)
                }
            }

            groupedItems.forEach {
                orderMap[it.key] = it.value
            }

            groupedItems.clear()
            return gson.toJson(orderMap)
        }

        /**
         * One pill model per key with its count, where a missing value counts as 0. Any exception
         * is logged and an empty string is returned.
         */
        fun HashMap<String, Int>.toSuggestionPillsJson():String =
            try {
                val jsonArray = mutableListOf<SuggestionPillMiniModel>()
                this.keys.forEach {
                    jsonArray.add((SuggestionPillMiniModel(it, this[it] ?: 0)))
                }
                GsonHelper.toJson(jsonArray)
            } catch (e:Exception) {
                ZCrashLogger.logException(e)
                ""
            }

        /**
         * For a selected dish, the tree's strictest diet wins: any non-veg gives "non-veg",
         * otherwise any egg gives "egg", otherwise any veg gives "veg". An unselected dish uses
         * only its own single primary tag, and a null receiver gives null.
         */
        @JvmStatic
        fun ZMenuItem?.getDietTag(): String? {
            if (this?.isSelected == true) {
                val (veg, egg, nonVeg) = this.countDietTypes()
                return when {
                    nonVeg > 0 -> "non-veg"
                    egg > 0 -> "egg"
                    veg > 0 -> "veg"
                    else -> {// fallback to current item's own tag
                        // Reached only when no known slug was counted, so this returns a single
                        // unrecognised slug, or null when the dish has zero or several tags.
                        this.primaryTagSlugs?.singleOrNull()
                    }
                }
            }
            return this?.primaryTagSlugs?.singleOrNull()
        }

        /**
         * Sums quantities of the selected items in this group only; unselected items count 0
         * whatever their quantity.
         */
        fun ZMenuGroup.countSelectedQuantity(): Int =
            this.items.sumOf { innerItem -> if(innerItem.isSelected) innerItem.quantity else 0 }

        /**
         * Lists each selected direct child's id once per unit of quantity. For example, quantity 2
         * adds the id twice and quantity 0 adds nothing; nested sub-items are not included.
         */
        fun ZMenuItem.getSelectedItemIds() : ArrayList<String>{
            return arrayListOf<String>().apply {
                this@getSelectedItemIds.groups.forEach { group ->
                    group.items.forEach { innerItem ->
                        if (innerItem.isSelected) {
                            repeat(innerItem.quantity) { add(innerItem.id) }
                        }
                    }
                }
            }
        }


        /**
         * The first of [item]'s groups that carries a group template type and has an item
         * selected (the instruction group a template such as message pills belongs to); null when
         * none does.
         */
        fun getSelectedGroup(item: ZMenuItem?): ZMenuGroup? =
            item?.groups?.firstOrNull { group ->
                !group.groupTemplateType.isNullOrEmpty() && group.items?.any { it.isSelected } == true
            }

        /** Name slugs of every selected item under [item], nested customisations included. */
        fun getNameSlugs(item: ZMenuItem): List<String> =
            flattenMenuItems(ArrayList(), item).filter { it.isSelected }.mapNotNull { it.nameSlug }

        /** The offer on [menuItem] itself; null when it has none. */
        @JvmStatic
        fun getItemOffer(menuItem: ZMenuItem?): BaseOfferData? = menuItem?.offerData


    }
}
