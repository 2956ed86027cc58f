/*
 * Action payload with an optional post body and title; it is open for subclassing and exposes the
 * title through TitleDataProvider by overriding titleData.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class OpenTabActionData(
        @SerializedName("post_body")
        @Expose val postBody: String? = null,
        @SerializedName("title")
        @Expose override val titleData: TextData? = null
) : TitleDataProvider, ActionData
