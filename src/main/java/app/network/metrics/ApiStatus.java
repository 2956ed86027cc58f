package app.network.metrics;

public class ApiStatus
{
    @f.k.d.z.a
    @f.k.d.z.c("status")
    private String status;

    @f.k.d.z.a
    @f.k.d.z.c("message")
    private String message;

    public String getStatus() {
        return status;
    }
}
