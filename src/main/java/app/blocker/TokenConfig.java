package app.blocker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The device-token part of the home response's "sdk" block. */
public class TokenConfig implements Serializable {
    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    public boolean isEnabled() {
        return enabled;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }
}
