package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A promotion (offer) a user can save. The action results use it only as a whole object. */
class ZPromo : Serializable
