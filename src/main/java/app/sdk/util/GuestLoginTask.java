/*
 * AsyncTask that requests a guest access uuid. onPreExecute calls onLoginStart, doInBackground
 * fetches the response and parses it into the status and uuid fields, and onPostExecute either
 * saves the uuid and calls onLoginSuccess or calls onLoginFailed. Subclasses supply the three
 * callbacks.
 */
package app.sdk.util;

import android.os.AsyncTask;

import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse;
import com.zomato.commons.logging.ZCrashLogger;

import app.actions.api.OrderUtils;
import app.auth.token.NetworkUtils;
import app.http.GsonHelper;
import app.order.network.OrderNetworkClient;
import app.order.network.OrderNetworkConstants;
import app.ui.utils.AppUiHelpers;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;

public abstract class GuestLoginTask extends AsyncTask<Void, Void, Void> {

  /**
   * Written on the background thread and read later in onPostExecute; both start empty, so a
   * failed fetch ends in onLoginFailed.
   */
  public String status = "";
  public String uuid = "";

  // pre execution
  public abstract void onLoginStart();

  // on login success
  public abstract void onLoginSuccess(String uuid);

  // action to take if login failed!
  public abstract void onLoginFailed();

  /**
   * Appends the language query to the login URL, parses the stream as JSON with the shared Gson
   * and copies out status and uuid; any exception is logged and leaves both fields as they were.
   */
  public Void fetchGuestUuid() {
    String url = AppUiHelpers.createBuilderWith("https://api.orderapp.example/v2/guest_login.json?")
        .append(NetworkUtils.getLangQuery()).toString();
    NumberFormat optionalDecimalFormat = OrderUtils.optionalDecimalFormat;
    InputStream ostream = null;
    try {
      ostream = OrderNetworkClient.openStream(url);
      int responseCode = OrderNetworkConstants.responseCode;
      GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer accessDataResponse = GsonHelper
          .gson
          .fromJson(
              new InputStreamReader(ostream),
              GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer.class);
      GsonGenericAccessUuidResponse data = accessDataResponse.getAccessUuidResponse();
      status = data.getStatus();
      uuid = data.getUuid();
    } catch (Exception e) {
      ZCrashLogger.logException(e);
    } finally {
      // The stream is closed whether parsing succeeded or not, and a failure to close is only
      // logged.
      try {
        if (ostream != null) {
          ostream.close();
        }
      } catch (Exception e) {
        ZCrashLogger.logException(e);
      }
    }
    return null;
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    onLoginStart();
  }

  @Override
  public void onPostExecute(Void v) {
    super.onPostExecute(v);

    try {
      if ("success".equals(status)) {
        // The uuid must still be non-empty after trimming, so a success carrying only spaces
        // counts as a failed login.
        if (uuid != null && uuid.trim().length() > 0) {
          OrderUtils.saveGuestUuid(uuid);
          onLoginSuccess(uuid);
        } else {
          onLoginFailed();
        }
      } else {
        onLoginFailed();
      }
    } catch (Exception e) {
      ZCrashLogger.logException(e);
    }
  }

  @Override
  public Void doInBackground(Void... voids) {
    return fetchGuestUuid();
  }
}
