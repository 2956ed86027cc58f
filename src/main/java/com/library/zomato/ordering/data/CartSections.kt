/*
 * Lists the cart section kinds, each paired with a fixed string key, which mixes camelCase and
 * snake_case, so a lookup by string must match exactly.
 */
package com.library.zomato.ordering.data

enum class CartSections(val value: String) {
    EMPTY("empty"),
    CART_ITEM("cartItem"),
    ITEM_SUMMARY("itemSummary"),
    SPECIAL_INSTRUCTION("specialInstruction"),
    PROMO("promo"),
    CREDITS("credits"),
    BILL_SUMMARY("billSummary"),
    TIP("tip"),
    GOLD("gold"),
    USER_DETAILS("userDetails"),
    DELIVERY_INSTRUCTION("delivery_instruction"),
    /**
     * An entry's name need not match its string: INFO maps to "cart_info" and EXTRAS maps to
     * "more_instructions".
     */
    INFO("cart_info"),
    EXTRAS("more_instructions"),
    ON_TIME_OR_FREE("on_time_or_free"),
    PRIOITY_DELIVERY("priority_delivery"),
    ITEMS_BOTTOM_SNIPPETS("items_bottom_snippets"),
    GIFTING_DATA("gifting_data"),
    NUMBER_SHARING_PERMISSION_DATA("number_sharing_permission_data"),
    PRO_BENEFITS("pro_benefits"),
    CART_CANCELLATION("cart_cancellation_snippet");
}
