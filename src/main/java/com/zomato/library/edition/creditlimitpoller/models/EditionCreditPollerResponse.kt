package com.zomato.library.edition.creditlimitpoller.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import f.b.b.b.poll.legacy.LegacyPollStatus
import java.io.Serializable

/**
 * One answer of the credit limit poll: the status screen's texts, image or animation and buttons,
 * and whether to poll again ("polling"), after "polling_interval" seconds, with "retry_count".
 */
data class EditionCreditPollerResponse(
    @Expose @SerializedName("status") override val status: String? = null,
    @Expose @SerializedName("polling") override val shouldPoll: Boolean? = null,
    @Expose @SerializedName("show_lottie") override val showLottie: Boolean? = null,
    @Expose @SerializedName("header") override val statusHeader: TextData? = null,
    @Expose @SerializedName("title") override val statusTitle: TextData? = null,
    @Expose @SerializedName("subtitle") override val statusSubTitle: TextData? = null,
    @Expose @SerializedName("next_action") override val nextActionItem: ActionItemData? = null,
    @Expose @SerializedName("loader_animation") override val loaderAnimation: ImageData? = null,
    @Expose @SerializedName("image") override val statusImage: ImageData? = null,
    @Expose @SerializedName("polling_interval") override val pollingInterval: Int? = null,
    @Expose @SerializedName("retry_count") override val retryCount: Int? = null,
    @Expose @SerializedName("message") override val message: String? = null,
    @Expose @SerializedName("bottom_button") override val buttonBottom: ButtonData? = null,
    @Expose @SerializedName("description_button") override val buttonDescription: ButtonData? = null,
    @Expose @SerializedName("snippet_type_45") override val snippetType45Data: ImageTextSnippetDataType45? = null
) : LegacyPollStatus, Serializable
