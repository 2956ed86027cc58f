/*
 * Gson model for a JSON object whose response field holds an ApiStatus, read through getResponse.
 */
package app.network.metrics;

public class ApiResponseWrapper
{
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("response")
    private ApiStatus response;

    public ApiStatus getResponse() {
        return response;
    }
}
