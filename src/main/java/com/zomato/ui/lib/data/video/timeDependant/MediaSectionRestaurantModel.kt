package com.zomato.ui.lib.data.video.timeDependant

import java.io.Serializable

/**
 * Model of a restaurant shown in a video's time-dependent section, read by Gson through its list type token; no field of it is read in the code.
 */
class MediaSectionRestaurantModel : Serializable
