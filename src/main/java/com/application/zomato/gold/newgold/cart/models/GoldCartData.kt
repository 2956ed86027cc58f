package com.application.zomato.gold.newgold.cart.models

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A loaded gold cart: the server's cart response (a GoldCartResponseContainer, held by its
 * tracking base type because that container's own fields are not in the build yet).
 */
class GoldCartData(val response: BaseTrackingData?) : Serializable
