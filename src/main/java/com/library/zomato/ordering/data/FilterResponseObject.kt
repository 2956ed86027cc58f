package com.library.zomato.ordering.data

import java.io.Serializable

/** The filters a listing response offers; the listings here read none of its parts. */
class FilterResponseObject : Serializable
