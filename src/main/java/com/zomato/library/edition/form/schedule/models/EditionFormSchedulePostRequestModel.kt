/*
 * Request model for posting the chosen appointment. It carries the fetch model's fields plus a
 * time, each written by Gson under its annotated key.
 */
package com.zomato.library.edition.form.schedule.models

import com.zomato.library.edition.form.base.models.FormPostRequestModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditionFormSchedulePostRequestModel() : FormPostRequestModel() {

    /**
     * Date, address and flowType use the same keys as the fetch model.
     */
    @SerializedName("appointment_date")
    @Expose
    var date: String? = null

    @SerializedName("appointment_time")
    @Expose
    var time: String? = null

    @SerializedName("appointment_address")
    @Expose
    var address: String? = null

    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null
}
