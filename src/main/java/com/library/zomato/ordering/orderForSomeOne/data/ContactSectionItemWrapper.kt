/*
 * Gson envelope for a single-contact call, pairing one ContactSectionItem with a status and a
 * message.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactSectionItemWrapper {
    @SerializedName("response")
    @Expose
    val contactSectionItem: ContactSectionItem? = null
    
    @SerializedName("message")
    @Expose
    val message: String? = null
    
    @SerializedName("status")
    @Expose
    val status: String? = null
    
    /**
     * Case-insensitive check: "SUCCESS" gives true, while null or "failed" gives false.
     */
    fun isSuccess(): Boolean {
        return null != status && status.equals("success", ignoreCase = true)
    }
}
