/*
 * Gson model for the header's third container, pairing a nullable title with nullable checkbox
 * data. It is Serializable like its parent model.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LBBottomHeaderUserInfoData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("checkbox") val checkBoxdata: CheckBoxData?
) : Serializable
