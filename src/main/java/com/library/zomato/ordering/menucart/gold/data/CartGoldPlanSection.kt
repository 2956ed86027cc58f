package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The cart's membership plan section. */
class CartGoldPlanSection : Serializable
