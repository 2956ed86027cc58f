package com.library.zomato.ordering.menucart.views

/** A host that closes the cart page itself (the cart hands it on as its navigator). */
interface CloseCartFragmentActions
