package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * The "data" of an "Ads" row of a review search result. No code in the tree reads its fields.
 */
class AdsData : Serializable
