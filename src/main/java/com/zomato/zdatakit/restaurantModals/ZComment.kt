package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A comment on a review or photo. The action results use it only as a whole object. */
class ZComment : Serializable
