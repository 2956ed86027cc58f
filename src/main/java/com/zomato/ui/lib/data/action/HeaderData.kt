/*
 * Title and subtitle TextData for a header, both nullable with no defaults, so Kotlin callers must
 * pass both; DessertSuperAddOnData and InputBottomSheetData use it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderData(
                        @SerializedName("title")
                        @Expose
                        val title: TextData?,
                        @SerializedName("subtitle")
                        @Expose
                        val subtitle: TextData?
                        ) : Serializable
