/*
 * Settings body parsed by GsonHelper.parseSettings; version stays 0 when absent.
 */
package app.network.pinning;

public class ConfigResponse {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("nxj")
    public int version=0;
}
