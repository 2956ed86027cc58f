package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A collection of restaurants, the data of a collection card. */
open class ZCollection : Serializable
