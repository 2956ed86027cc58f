package com.library.zomato.ordering.crystal.network.data

import java.io.Serializable

/**
 * Answer of the tip payment call. Its content is read through the payment helper's place-order
 * response, which it is to implement once that type lands; until then it holds no fields.
 */
class TipsMakeOrderResponse : Serializable
