/*
 * Represents one selectable scheduling entry with a title, subtitle, selection flag and slot id.
 * Its items list holds child ScheduleData of the same type, so entries can nest to any depth.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

open class ScheduleData : Serializable {

    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subTitle: TextData? = null
        private set

    /**
     * Starts as false and stays false when is_selected is absent, but an explicit JSON null makes
     * it null.
     */
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = false

    @SerializedName("items")
    @Expose
    var data: ArrayList<ScheduleData>? = null
        private set

    @SerializedName("order_scheduling_slot_id")
    @Expose
    var slotId: String? = null
        private set
}
