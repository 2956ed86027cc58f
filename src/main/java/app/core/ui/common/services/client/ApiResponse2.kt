package app.core.ui.common.services.client

class ApiResponse2 {

    /**
     * Both fields stay null when the payload leaves them out.
     */
    @f.k.d.z.a
    @f.k.d.z.c("response")
    var response: ResponseBody? = null

    class ResponseBody {
        @f.k.d.z.a
        @f.k.d.z.c("status")
        var status: String? = null
    }
}
