/*
 * Plain holder of SDK settings: context, app id, environment, version bounds and a tag.
 */
package app.sdk.util;

import android.content.Context;

public class SdkConfig {

    public String tag = "OrderSDK";
    public Context context;
    public String appId;

    public String environment;

    public int minVersion;
    public int maxVersion;

}
