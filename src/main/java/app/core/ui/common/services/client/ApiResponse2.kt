/*
 * Gson model for a JSON body with a "response" object holding a "status" string; absent keys leave
 * the fields null.
 */
package app.core.ui.common.services.client

class ApiResponse2 {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("response")
    var response: ResponseBody? = null

    class ResponseBody {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("status")
        var status: String? = null
    }
}
