/*
 * Gson model for the status and message fields of an API response; message is mapped but this
 * class gives no getter for it.
 */
package app.network.metrics;

public class ApiStatus
{
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }
}
