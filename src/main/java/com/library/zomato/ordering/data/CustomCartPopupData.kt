package com.library.zomato.ordering.data

import java.io.Serializable

/** A bill line's own popup, handed from the bill row to the cart page (no caller reads a member yet). */
class CustomCartPopupData : Serializable
