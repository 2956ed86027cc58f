/*
 * A deeplink url and postback params read from JSON, plus a requestCode that, unlike the other
 * fields, is mutable and has no Expose annotation.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class DeeplinkActionData (
    @SerializedName("url") @Expose val url: String?,
    @SerializedName("postback_params") @Expose val postbackParams: String?,
    var requestCode: Int?

) : ActionData
