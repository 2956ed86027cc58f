package app.network.metrics;

public class ApiResponseWrapper
{
    @f.k.d.z.a
    @f.k.d.z.c("response")
    private ApiStatus response;

    public ApiStatus getResponse() {
        return response;
    }
}
