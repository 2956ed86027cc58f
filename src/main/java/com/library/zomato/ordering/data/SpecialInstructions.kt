package com.library.zomato.ordering.data

import java.io.Serializable

/** The cart's special (item-level) instructions. */
class SpecialInstructions : Serializable
