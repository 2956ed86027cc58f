/*
 * Holds the Gson-mapped title, description and media of a video-text snippet. As a data class, its
 * equals, hashCode and copy cover only these three properties.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.video.NetworkVideoData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoTextSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null

) : BaseSnippetData(), Serializable
