package com.library.zomato.ordering.menucart.rv.data.cart

/** Which selectable delivery add-on a cart snippet is: on time or free, or priority delivery. */
enum class DELIVERY_FEATURE_SNIPPET_TYPE {
    OTO,
    PRIORITY
}
