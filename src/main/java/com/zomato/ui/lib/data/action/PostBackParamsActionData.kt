/*
 * Action holding one nullable params string, read from the params key and exposed as
 * postbackParams.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostBackParamsActionData(
        @SerializedName("params") @Expose
        val postbackParams: String?) : ActionData
