package app.trackorder.api;

import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse;

import eb.d;
import eb.f0.c;
import eb.f0.e;
import eb.f0.f_2;
import eb.f0.o;
import eb.f0.s;
import eb.f0.u;

import java.util.Map;

/**
 * Request definitions; the strings in the annotations, not the Java parameter names, must match
 * what the server expects.
 */
public interface TrackOrderApi {

    @f_2("order/tab.json/{tabID}")
    d<TabResponse> fetchOrderTab(@s("tabID") String tabId,
                                 @u Map<String, String> headers);

    /**
     * Sends order_id, phone_str and entity_type together with the headers map.
     */
    @o("get_masked_number.json")
    @e
    d<MaskedNumberApiResponse> fetchMaskedNumber(@c("order_id") String order_id,
                                                 @c("phone_str") String phone_str,
                                                 @c("entity_type") String entity_type,
                                                 @u Map<String, String> headers);
}
