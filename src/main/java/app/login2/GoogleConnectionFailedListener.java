/*
 * Stateless handler for Google API client connection failures. It only writes the failure's error
 * message to the crash logger's debug output.
 */
package app.login2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zomato.commons.logging.ZCrashLogger;

public final class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public static final GoogleConnectionFailedListener INSTANCE = new GoogleConnectionFailedListener();

    @Override
    public final void onConnectionFailed(ConnectionResult it) {
        ZCrashLogger.d(it.getErrorMessage());
    }
}
