package com.application.zomato.gold.newgold.cart.repositories

import androidx.lifecycle.LifecycleOwner

/** The gold cart's data source; its requests live as long as [lifecycleOwner]. */
class GoldCartRepository(val lifecycleOwner: LifecycleOwner)
