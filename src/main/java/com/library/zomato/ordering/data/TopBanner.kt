package com.library.zomato.ordering.data

import java.io.Serializable

/** One banner at the top of a page. */
class TopBanner : Serializable
