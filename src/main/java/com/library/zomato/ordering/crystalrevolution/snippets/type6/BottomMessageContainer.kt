/*
 * Holds the title, background colour and border that Gson reads from a type-6 snippet's
 * bottom_container object.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this class succeeds only if TextData, ColorData and Border are
 * serializable too. Every field defaults to null, so an empty JSON object gives all nulls.
 */
data class BottomMessageContainer(@SerializedName("title") @Expose
                                  val title: TextData? = null,
                                  @SerializedName("bg_color") @Expose
                                  val bgColor: ColorData? = null,
                                  @SerializedName("border") @Expose
                                  val border: Border? =null
) : Serializable
