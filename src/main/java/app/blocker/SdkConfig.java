package app.blocker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The home response's "sdk" block: the device-token settings. */
public class SdkConfig implements Serializable {
    @Expose
    @SerializedName("token_config")
    private TokenConfig tokenConfig;

    public TokenConfig getTokenConfig() {
        return tokenConfig;
    }
}
