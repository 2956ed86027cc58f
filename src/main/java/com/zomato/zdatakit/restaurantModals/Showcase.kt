package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/**
 * The membership showcase carried by the city config. Callers only keep it and cache it
 * (serialized), so it holds no fields of its own yet.
 */
open class Showcase : Serializable
