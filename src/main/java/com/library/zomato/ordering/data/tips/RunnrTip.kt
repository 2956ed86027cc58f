package com.library.zomato.ordering.data.tips

import java.io.Serializable

/** The cart's rider tip section. */
class RunnrTip : Serializable
