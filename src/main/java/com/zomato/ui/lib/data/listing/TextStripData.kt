/*
 * Carries an optional title for a text strip, read by Gson from the title key and null when
 * absent.
 */
package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TextStripData(
        @SerializedName("title") @Expose val title: TextData? = null
) : Serializable
