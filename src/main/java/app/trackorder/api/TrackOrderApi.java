/*
 * Retrofit interface for two order tracking calls: a GET for one order tab and a form-encoded POST
 * for a masked phone number.
 */
package app.trackorder.api;

import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.HeaderMap;

import java.util.Map;

public interface TrackOrderApi {

    /**
     * tabId fills the path segment, and the header map is sent with this request only.
     */
    @GET("order/tab.json/{tabID}")
    Call<TabResponse> fetchOrderTab(@Path("tabID") String tabId,
                                 @HeaderMap Map<String, String> headers);

    /**
     * The three string arguments are sent as the form fields order_id, phone_str and entity_type.
     */
    @POST("get_masked_number.json")
    @FormUrlEncoded
    Call<MaskedNumberApiResponse> fetchMaskedNumber(@Field("order_id") String order_id,
                                                 @Field("phone_str") String phone_str,
                                                 @Field("entity_type") String entity_type,
                                                 @HeaderMap Map<String, String> headers);
}
