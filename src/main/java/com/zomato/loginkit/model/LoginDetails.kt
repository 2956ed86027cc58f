/*
 * Gson model of a login response, read either directly or through Container, which holds it under
 * the "response" key. All server fields are private and nullable. Getters expose most of them, and
 * setters exist only for the access token, id, name, token and thumb. isSuccessful turns the
 * loosely typed status into a boolean.
 */
package com.zomato.loginkit.model

import app.login.model.OtpMetaData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginDetails {

    class Container : Serializable {

        /**
         * Maps the JSON "response" object onto the inner model.
         */
        @SerializedName("response")
        @Expose
        var loginDetails: LoginDetails? = null
    }

    var extraText:String?=null


    /**
     * Typed Any because the server may send a number or a boolean; Gson stores JSON numbers in an
     * Any field as Double, which isSuccessful checks.
     */
    @SerializedName("status")
    @Expose
    private var status: Any? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    private var isOauthEnabled: Boolean? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("display_message")
    @Expose
    private var displayMessage: String? = null

    @SerializedName("name")
    @Expose
    private var name: String? = null

    @SerializedName("thumb")
    @Expose
    private var thumb: String? = null

    @SerializedName("access_token")
    @Expose
    private var accessToken: String? = null

    @SerializedName("chat_access_token")
    @Expose
    private var chatAccessToken: String? = null

    @SerializedName("meta_data")
    @Expose
    private var metaData: OtpMetaData? = null

    @SerializedName("error_type")
    @Expose
    private var errorType: String? = null

    @SerializedName("token")
    @Expose
    private var token: OauthToken? = null

    @SerializedName("user")
    @Expose
    private var user: User? = null

    @SerializedName("is_new_user")
    @Expose
    private var isNewUser: Boolean? = null

    /**
     * Starts at 0, and Gson builds this class through its no-arg constructor, so a response
     * without "id" leaves 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private var id: Int? =0

    fun getAccessToken(): String? {
        return accessToken
    }

    fun getDisplayMessage(): String? {
        return displayMessage
    }

    fun getId(): Int? {
        return id
    }

    fun getMessage(): String? {
        return message
    }

    fun getMetaData(): OtpMetaData? {
        return metaData
    }

    fun getName(): String? {
        return name
    }

    fun getOauthEnabled(): Boolean? {
        return isOauthEnabled
    }

    fun getToken(): OauthToken? {
        return token
    }

    fun getStatus(): Any? {
        return status
    }

    fun getThumb(): String? {
        return thumb
    }

    fun getUser(): User? {
        return user
    }

    fun getNewUser(): Boolean? {
        return isNewUser
    }

    // The status may arrive as a number or a boolean
    fun isSuccessful(): Boolean {
        // Example: {"status": 1} parses to Double 1.0 and gives true; 0 gives false, true gives
        // true, and a string or absent status gives false. The Int branch covers a status already
        // held as Int.
        if (status is Int) {
            return status != 0
        }
        return if (status is Double) {
            status != 0.0
        } else if (status is Boolean) {
            // status is a mutable property, so Kotlin cannot smart-cast it, and the explicit cast
            // is needed.
            status as Boolean
        } else {
            false
        }
    }

    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setToken(token: OauthToken?) {
        this.token = token
    }

    fun setThumb(thumb: String?) {
        this.thumb = thumb
    }

}
