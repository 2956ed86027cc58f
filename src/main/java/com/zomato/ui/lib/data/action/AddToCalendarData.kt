package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiActionData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Every field is nullable but has no default, so each must be passed. Java serialization fails if
 * successAPIData is non-null and not itself Serializable.
 */
data class AddToCalendarData (

    @c("start_date")
    @a
    val startDate: String?,

    @c("end_date")
    @a
    val endDate: String?,

    @c("title")
    @a
    val title: String?,

    @c("subtitle")
    @a
    val subTitle: String?,

    @c("email")
    @a
    val email: String?,

    @c("note")
    @a
    val note: String?,

    @c("success_message")
    @a
    val successMessage: String?,

    @c("success_api")
    @a
    val successAPIData: ApiActionData?,

    @c("app_failure")
    @a
    val applicationNotFoundMessage: String?,

    @c("remove_event_identifier")
    @a
    val removeID : String?

) : ActionData, Serializable{

    companion object {
        /**
         * Pattern with a literal T between date and time, and a numeric zone offset.
         */
        const val DATE_FORMAT_ONE = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val REQUEST_CODE_CALENDAR = 1023
    }
}
