/*
 * Runs a cart calculation request off the main thread and hands the parsed cart to a subclass.
 * onPreExecute calls onCartLoading first. doInBackground then posts the form built from callback
 * to a calculate-cart URL chosen by cartType. Finally onPostExecute passes cartData to
 * onCartLoaded. Subclasses must set callback and cartType before execute. When the request or
 * parsing fails, cartData keeps its earlier value, which is null at first.
 */
package app.cart.task;

import android.os.AsyncTask;

import app.auth.token.NetworkUtils;
import app.http.GsonHelper;
import app.http.NetworkConfig;
import app.base.sdk.payments.config.AppConfig;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.red.data.NitroRedCartData;

import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.FormBody;

public abstract class CartCalculateTask extends AsyncTask<Void, Void, Void> {

  public NitroRedCartData cartData;
  public FormBody.Builder callback;
  public int cartType;

  @Override
  public Void doInBackground(Void[] params) {
    return fetchCart();
  }

  @Override
  public void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);
    onCartLoaded(cartData);
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    onCartLoading();
  }

  // cart type 0 is the red cart, any other type the events cart
  private String pathPrefix(int cartType) {
    if (cartType == 0) {
      return "red/calculate_cart?";
    } else {
      return "zevents/calculate_cart?";
    }
  }

  /**
   * Builds the URL from the server, the path prefix, the language query, "&app_type=" and the app
   * type. For example, cartType 1 gives the "zevents/calculate_cart?" path. Always returns null,
   * because the task's result type is Void.
   */
  public Void fetchCart() {
    String path = pathPrefix(this.cartType);
    final String url =
        new StringBuilder()
            .append(NetworkConfig.getServer())
            .append(path)
            .append(NetworkUtils.getLangQuery())
            .append("&app_type=")
            .append(AppConfig.getInstance().appType)
            .toString();

    InputStream responseStream = null;

    try {
      // Any exception from the request or from parsing is caught below. onPostExecute still runs
      // afterwards, so onCartLoaded then receives the unchanged cartData.
      responseStream =
          NetworkUtils.getResponseStream(PostWrapper.executeRequest(url, callback.build()));
      NitroRedCartData.CartResponse2 cartResponse =
          GsonHelper.gson.fromJson(
              new InputStreamReader(responseStream), NitroRedCartData.CartResponse2.class);

      cartData = cartResponse.response;
    } catch (Exception e) {
      e.printStackTrace();
      if (responseStream != null) {
        try {
          responseStream.close();
        } catch (Exception ignored) {
        }
      }
      return null;
    }

    // The stream is closed on the failure path above and here after a successful parse. Errors
    // from close are ignored.
    if (responseStream == null) {
      return null;
    } else {
      try {
        responseStream.close();
      } catch (Exception ignored) {
      }
    }

    return null;
  }

  public abstract void onCartLoaded(NitroRedCartData data);

  public abstract void onCartLoading();
}
