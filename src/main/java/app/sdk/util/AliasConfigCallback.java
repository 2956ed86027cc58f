/*
 * Retrofit callback that stores alias configuration on the given OrderSDK when the alias config
 * call succeeds; failures are ignored.
 */
package app.sdk.util;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.offlineSearchManager.alias.data.AliasConfigAPIData;
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData;

import retrofit2.Call;
import retrofit2.Response;
import f.b.g.g.livedata.ApiCallback;

public class AliasConfigCallback extends ApiCallback<AliasConfigAPIData> {
    public final OrderSDK sdk;

    public AliasConfigCallback(OrderSDK sdk)
    {
        this.sdk = sdk;
    }

    @Override
    public void onResponseImpl(Call<AliasConfigAPIData> apiCall, Response<AliasConfigAPIData> response) {
        // The SDK's aliases are replaced only when the status is exactly "success" and data is
        // present; otherwise the earlier value stays.
        if ("success".equals(response.body().getStatus()) && response.body().getData()!= null)
            sdk.globalMenuSearchAliasesData = new GlobalMenuSearchAliasesData(response.body().getData());
    }

    @Override
    public void onFailureImpl(Call<AliasConfigAPIData> apiCall, Throwable t) {

    }
}
