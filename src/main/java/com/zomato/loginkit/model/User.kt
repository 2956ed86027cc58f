/*
 * Serializable user record from login JSON; a missing "id" leaves 0, while isNewUser stays null.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class User : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = 0

    @SerializedName("is_new_user")
    @Expose
    var isNewUser: Boolean? = null
}
