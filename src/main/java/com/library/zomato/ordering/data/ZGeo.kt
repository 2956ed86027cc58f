package com.library.zomato.ordering.data

import java.io.Serializable

/** The geography a listing response was made for; the listings here read none of its parts. */
class ZGeo : Serializable
