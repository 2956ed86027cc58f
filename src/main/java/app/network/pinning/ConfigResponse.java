package app.network.pinning;

public class ConfigResponse {

    @f.k.d.z.a
    @f.k.d.z.c("nxj")
    public int version=0;
}
