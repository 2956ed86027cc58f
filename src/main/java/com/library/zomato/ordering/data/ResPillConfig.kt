package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * The "pill_config" of a pill row (a restaurant section's tag pills, a review search result). No
 * code in the tree reads its fields.
 */
class ResPillConfig : Serializable
