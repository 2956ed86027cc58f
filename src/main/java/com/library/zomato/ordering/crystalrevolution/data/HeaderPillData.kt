/*
 * Holds the parsed form of a header pill split into a left and a right PillData, with a state
 * string, background colour and separator colour; all five fields are nullable vars, so any key
 * missing from JSON reads as null.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.library.zomato.ordering.crystalrevolutionNew.data.PillData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key state maps to pillNewState, so the field name differs from its wire name.
 */
data class HeaderPillData(@SerializedName("state")
                          @Expose
                          var pillNewState: String?,
                          @SerializedName("bg_color")
                          @Expose
                          var bgColor: ColorData?,
                          @SerializedName("separator_color")
                          @Expose
                          var separatorColor: ColorData?,
                          @SerializedName("left_data")
                          @Expose
                          var leftData: PillData?,
                          @SerializedName("right_data")
                          @Expose
                          var rightData: PillData?) : BaseTrackingData()
