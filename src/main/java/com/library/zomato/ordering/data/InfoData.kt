/*
 * Describes an immutable, serializable info block: title text, background and border colors, and a
 * left-side image. Each part is optional and read from its snake_case key. As a data class,
 * instances with equal fields compare equal, and copy() can change any single part.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class InfoData(@Expose
                    @SerializedName("title")
                    val title: TextData? = null,
                    @Expose
                    @SerializedName("bg_color")
                    val bgColor: ColorData? = null,
                    @Expose
                    @SerializedName("border_color")
                    val borderColor: ColorData? = null,
                    @Expose
                    @SerializedName("left_image")
                    val leftImage: ImageData? = null) : Serializable
