/*
 * Request body for adding a contact, serialized by Gson to first_name and phone_number keys; both
 * fields are non-null Strings and the class is Serializable.
 */
package com.library.zomato.ordering.orderForSomeOne.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddContactRequestDTO(@SerializedName("first_name")
                                @Expose
                                val firstName: String,

                                @SerializedName("phone_number")
                                @Expose
                                val phoneNumber: String) : Serializable
