package com.zomato.ui.lib.data.video.timeDependant

import java.io.Serializable

/**
 * Model of a sticky call-to-action shown over a video, read by Gson through its list type token; no field of it is read in the code.
 */
class StickyCtaData : Serializable
