/*
 * Holds an API action decoded from the JSON keys id, url, post_params and post_body, with id
 * serving IdentifiableRvData; completionListener carries no Gson annotations.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.CompletionListener
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData

class ApiActionData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("post_params")
    @Expose
    val params: String? = null,
    @SerializedName("post_body")
    @Expose
    var postBody: String? = null,
    var completionListener: CompletionListener? = null
) : ActionData, IdentifiableRvData
