package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A photo of a restaurant or review, as shown in the photo gallery. */
open class ZPhotoDetails : Serializable
