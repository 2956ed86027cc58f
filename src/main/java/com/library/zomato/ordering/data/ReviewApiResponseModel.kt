package com.library.zomato.ordering.data

import java.io.Serializable

/** The reviews tab's answer (a restaurant's reviews). */
class ReviewApiResponseModel : Serializable
