package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** The extra delivery charge on orders below the minimum, as the restaurant answer's "extra_delivery_charge" gives it. */
class ExtraDeliveryChargeBelowMinObject : Serializable
