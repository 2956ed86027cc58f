/*
 * Holds a right-side title and subtitle parsed from JSON keys "title" and "subtitle". Both default
 * to null, so a missing key leaves that text unset.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.zomato.ui.atomiclib.data.text.TextData

import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SnippetType3RightContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null
) : TitleSubtitleHolder, Serializable
