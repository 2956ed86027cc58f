/*
 * Describes one poll response as parsed by Gson. Each field is bound to a JSON key through
 * @SerializedName and marked @Expose. Every field defaults to null, so keys absent from the JSON
 * stay null. The class implements LegacyPollStatus, whose polling flag, interval and retry count
 * the poller reads to plan the next round. It is also Serializable.
 */
package com.zomato.library.edition.poller.legacy

import f.b.b.b.poll.legacy.LegacyPollStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import java.io.Serializable

/**
 * JSON keys do not match the property names. For example, "polling" fills shouldPoll, "submit"
 * fills buttonBottom and "bottom_button" fills buttonDescription. Any change must therefore be
 * checked against the keys, not the property names.
 */
open class EditionLegacyPollerResponse(
    @Expose
    @SerializedName("polling")
    override val shouldPoll: Boolean? = null,
    @Expose
    @SerializedName("polling_interval")
    override val pollingInterval: Int? = null,
    @Expose
    @SerializedName("retry_count")
    override val retryCount: Int? = null,
    @Expose
    @SerializedName("show_lottie")
    override val showLottie: Boolean? = null,
    @Expose
    @SerializedName("submit")
    override val buttonBottom: ButtonData? = null,
    @Expose
    @SerializedName("bottom_button")
    override val buttonDescription: ButtonData? = null,
    @Expose
    @SerializedName("header")
    override val statusHeader: TextData? = null,
    @Expose
    @SerializedName("status")
    override val status: String? = null,
    @Expose
    @SerializedName("subtitle")
    override val statusSubTitle: TextData? = null,
    @Expose
    @SerializedName("title")
    override val statusTitle: TextData? = null,
    @Expose
    @SerializedName("image")
    override val statusImage: ImageData? = null,
    @Expose
    @SerializedName("lottie")
    override val loaderAnimation: ImageData? = null,
    @Expose
    @SerializedName("message")
    override val message: String? = null,
    @Expose
    @SerializedName("next_action")
    override val nextActionItem: ActionItemData? = null,
    @Expose
    @SerializedName("image_text_snippet_type_45")
    override val snippetType45Data: ImageTextSnippetDataType45? = null
): LegacyPollStatus, Serializable
