/*
 * Runs one authorization request on whatever thread executes it. It first rejects an invalid API
 * key through the callback. It then copies the caller's options and fills in the sandbox flag when
 * it is absent. Finally it hands everything to a new Authorizer, and an AuthError from authorize
 * reaches the caller through callback instead of escaping run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;

import app.auth.sandbox.SandboxSettings;

public class AuthorizeRunnable implements Runnable {
    public final AuthProvider authProvider;
    public final AuthCallback callback;
    public final Context context;
    public final Bundle options;
    public final AuthorizeRequest request;
    public final String[] requestedSc;

    public AuthorizeRunnable(AuthProvider authProvider, Context context, AuthCallback callback, Bundle options, AuthorizeRequest request, String[] requestedSc) {
        this.authProvider = authProvider;
        this.context = context;
        this.callback = callback;
        this.options = options;
        this.request = request;
        this.requestedSc = requestedSc;
    }

    @Override
    public void run() {
        if (!this.authProvider.isApiKeyValid(this.context)) {
            this.callback.onError(new AuthError("APIKey is invalid", AuthError.ERROR_TYPE.ERROR_ACCESS_DENIED));
            return;
        }
        // Copying the Bundle keeps the sandbox default below from writing into the caller's
        // options, and a null options becomes an empty Bundle.
        Bundle inputOptions = this.options == null ? new Bundle() : new Bundle(this.options);
        AuthOption key = AuthOption.SANDBOX;
        // An explicit sandbox value from the caller wins, and only a missing key is filled from
        // SandboxSettings for this context.
        if (!inputOptions.containsKey(key.bundleKey)) {
            inputOptions.putBoolean(key.bundleKey, SandboxSettings.isSandboxEnabled(this.context));
        }
        Authorizer authorizer = new Authorizer();
        try {
            authorizer.authorize(this.request, this.context, this.context.getPackageName(), this.authProvider.clientId, this.authProvider.getRedirectUri(this.context), this.requestedSc, true, AuthProvider.sharedConfig, this.callback, inputOptions);
        } catch (AuthError e) {
            this.callback.onError(e);
        }
    }
}
