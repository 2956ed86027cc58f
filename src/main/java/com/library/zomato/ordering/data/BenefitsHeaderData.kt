/*
 * Benefits header read from "title", "left_icon" and "right_icon": the title serves TitleHolder,
 * and the optional icons sit before and after it, all defaulting to null.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.interfaces.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BenefitsHeaderData(@SerializedName("title") @Expose override val titleData: TextData? = null,
                              @SerializedName("left_icon") @Expose val prefixIcon: IconData? = null,
                              @SerializedName("right_icon") @Expose val suffixIcon: IconData? = null) : TitleHolder, Serializable
