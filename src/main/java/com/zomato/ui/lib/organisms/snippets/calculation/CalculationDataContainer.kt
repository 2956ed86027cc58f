/*
 * Pairs a nullable title and subtitle from JSON, used as the top or bottom container of a
 * calculation row.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CalculationDataContainer(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?
): Serializable
