/*
 * Request model for fetching the schedule form. Gson writes each field under the key named in its
 * annotation.
 */
package com.zomato.library.edition.form.schedule.models

import com.zomato.library.edition.form.base.models.FormGetRequestModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditionFormScheduleGetRequestModel() : FormGetRequestModel() {

    @SerializedName("appointment_date")
    @Expose
    var date: String? = null

    @SerializedName("appointment_address")
    @Expose
    var address: String? = null

    /**
     * Filled from the fragment's kyc_type argument before each fetch.
     */
    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null
}
