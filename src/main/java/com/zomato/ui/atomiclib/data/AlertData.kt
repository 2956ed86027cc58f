/*
 * Gson model of an alert: texts, up to three buttons, images, an animation, colours and dismissal
 * settings, each read from the JSON key named in its @SerializedName. Every mapped field is
 * nullable and starts null, so a missing key leaves that field null. The class is open and extends
 * BaseTrackingData, so subclasses inherit this whole mapping.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class AlertData : BaseTrackingData(), Serializable {

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null

    /**
     * The setter is private, so code outside AlertData can only read subtitle3 and subtitle4,
     * while Gson still fills them by reflection.
     */
    @SerializedName("subtitle3")
    @Expose
    var subtitle3: TextData? = null
        private set

    @SerializedName("subtitle4")
    @Expose
    var subtitle4: TextData? = null
        private set

    @SerializedName("message")
    @Expose
    var message: TextData? = null

    @SerializedName("positive_action")
    @Expose
    var positiveAction: ButtonData? = null

    @SerializedName("negative_action")
    @Expose
    var negativeAction: ButtonData? = null

    @SerializedName("neutral_action")
    @Expose
    var neutralAction: ButtonData? = null

    @SerializedName("bg_image")
    @Expose
    var bgImage: ImageData? = null

    @SerializedName("auto_dismiss_data")
    @Expose
    var autoDismissData: AutoDismissData? = null

    @SerializedName("alignment")
    @Expose
    var alignment: String? = null

    @SerializedName("image")
    @Expose
    var image: ImageData? = null

    @SerializedName("overlay_animation")
    @Expose
    var overlayAnimation: AnimationData? = null

    /**
     * Reads JSON key "id" under the Kotlin name alertId.
     */
    @SerializedName("id")
    @Expose
    var alertId: String? = null

    @SerializedName("full_image")
    @Expose
    var fullImage: ImageData? = null

    /**
     * Boolean? keeps three states: true, false, or null when the key is missing.
     */
    @SerializedName("is_blocking")
    @Expose
    var isBlocking: Boolean? = null

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null

    @SerializedName("header")
    @Expose
    var header: TextData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("taps_to_dismiss")
    @Expose
    var tapsToDismiss: Int? = null

    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: AlertBottomContainer? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    var separator1Visibility: Int = 0
    var separator2Visibility: Int = 0
    var separator3Visibility: Int = 0

}
