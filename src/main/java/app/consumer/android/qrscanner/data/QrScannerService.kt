package app.consumer.android.qrscanner.data

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The scanner's API: the sheet's texts for the link's parameters, and a code check. */
interface QrScannerService {
    @GET("qr/page")
    fun fetchPage(@QueryMap params: Map<String, String>): Call<QrPageData>

    @FormUrlEncoded
    @POST("qr/submit")
    fun submitCode(@Field("qr_code") code: String, @Field("from_link") fromLink: Int, @FieldMap params: Map<String, String>): Call<QrSubmitResponse>
}
