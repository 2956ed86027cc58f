/*
 * Action data for downloading a file from a url and sharing it, with optional title, subtitle and
 * toast texts and a file name, all null by default.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Unlike the data classes around it, this is a plain class, so it has no generated equals,
 * hashCode or copy, and instances compare by identity.
 */
class DownloadFileAndShareActionData(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("toast")
    @Expose
    val toast: TextData? = null,
    @SerializedName("file_name")
    @Expose
    val fileName: String? = null
): ActionData
