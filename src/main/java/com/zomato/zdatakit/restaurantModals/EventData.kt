package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/**
 * The "event_data" block of the home response. No screen reads its fields yet, so it holds none;
 * Gson skips the block's keys.
 */
class EventData : Serializable
