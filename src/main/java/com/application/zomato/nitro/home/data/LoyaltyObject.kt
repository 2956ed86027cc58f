package com.application.zomato.nitro.home.data

import java.io.Serializable

/**
 * One entry of the home response's "zloyalty" list. No screen reads its fields yet, so it holds
 * none; Gson skips the entry's keys.
 */
class LoyaltyObject : Serializable
