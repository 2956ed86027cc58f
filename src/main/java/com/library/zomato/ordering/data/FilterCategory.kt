package com.library.zomato.ordering.data

import java.io.Serializable

/** One category of search filters. */
class FilterCategory : Serializable
