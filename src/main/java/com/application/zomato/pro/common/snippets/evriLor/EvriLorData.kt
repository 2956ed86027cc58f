/*
 * Holds the JSON settings for a floating pill widget: animation start and hold times, whether to
 * show it, whether it collapses, and a checksum. Gson maps the snake_case keys, and the class
 * carries BaseTrackingData tracking fields and can be passed as Serializable.
 */
package com.application.zomato.pro.common.snippets.evriLor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import java.io.Serializable

data class EvriLorData(
    @SerializedName("animation_start_time") @Expose val animationStartTime: Long?,
    @SerializedName("animation_hold_time") @Expose val animationHoldTime: Long?,
    @SerializedName("should_show")@Expose val shouldShow: Boolean? = false,
    @SerializedName("should_collapse")@Expose val shouldCollapse: Boolean? = true,
    @SerializedName("floating_pill_widget")@Expose val floatingPillWidget: FloatingPillWidget?,
    @SerializedName("checksum")@Expose val checksum: String?
) : BaseTrackingData(), Serializable
