/*
 * Carries a request to add a calendar event as an ActionData: start and end times, text, email,
 * note, success and failure messages, an API call to make on success and an identifier for
 * removing an event.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter is nullable and has no default, so a key missing from the JSON leaves its field
 * null; being Serializable, an instance can be stored as a Serializable value.
 */
data class AddToCalendarData (

    @SerializedName("start_date")
    @Expose
    val startDate: String?,

    @SerializedName("end_date")
    @Expose
    val endDate: String?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("subtitle")
    @Expose
    val subTitle: String?,

    @SerializedName("email")
    @Expose
    val email: String?,

    @SerializedName("note")
    @Expose
    val note: String?,

    @SerializedName("success_message")
    @Expose
    val successMessage: String?,

    @SerializedName("success_api")
    @Expose
    val successAPIData: ApiActionData?,

    @SerializedName("app_failure")
    @Expose
    val applicationNotFoundMessage: String?,

    @SerializedName("remove_event_identifier")
    @Expose
    val removeID : String?

) : ActionData, Serializable{

    /**
     * These constants live on the companion, so they are reached without an instance, and const
     * inlines them at compile time.
     */
    companion object {
        /**
         * In SimpleDateFormat syntax the quoted T is a literal between date and time, and Z is a
         * numeric zone offset such as +0530 with no colon.
         */
        const val DATE_FORMAT_ONE = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val REQUEST_CODE_CALENDAR = 1023
    }
}
