/*
 * Parsed result of form verification: message and status strings, an optional next action and web
 * view, each null when its JSON key is absent.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionFormVerificationResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("next_action") @Expose val nextActionItem: ActionItemData?,
    @SerializedName("webview") @Expose val webViewData: EditionWebViewData?
) : Serializable
