/*
 * Models a header that holds only an optional title, read from the title key and exposed through
 * TitleDataProvider.
 */
package com.application.zomato.lorneVioV3.data

import com.zomato.ui.atomiclib.data.text.TextData

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LorneVioV3HeaderData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
) : TitleDataProvider, Serializable
