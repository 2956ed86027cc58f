/*
 * One title and subtitle row inside a CFT details item list.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Being Serializable, it needs its TextData fields to be serializable too for Java serialization
 * to succeed.
 */
data class CFTDetailsSingleItemData(

        @SerializedName("title")
        @Expose
        var title: TextData?,

        @SerializedName("subtitle")
        @Expose
        var subtitle: TextData?
): Serializable
