package com.library.zomato.ordering.data

import java.io.Serializable

/** The rider of the order, as the cart answer sends it. */
class RiderDetails : Serializable
