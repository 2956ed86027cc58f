package com.application.zomato.gold.newgold.cart.models

import java.io.Serializable

/** The gold cart answer's "cart_state"; nothing reads its fields. */
class GoldCartResponseCartStateContainer : Serializable
