package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** Where a pickup order is collected: the restaurant's pickup point as the menu response gives it. */
open class PickupAddress : Serializable
