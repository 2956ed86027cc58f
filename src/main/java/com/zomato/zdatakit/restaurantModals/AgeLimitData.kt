package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A restaurant's age limit, as the restaurant answer's "age_limit_data" gives it. */
class AgeLimitData : Serializable
