package com.library.zomato.ordering.data

import java.io.Serializable

/** One section of the app config's about-us page. */
class AboutUsSection : Serializable
