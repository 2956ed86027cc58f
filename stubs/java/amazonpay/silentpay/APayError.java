/*
 * Stand-in for the Amazon Pay silent-pay SDK's error type (the SDK is not served on Maven Central).
 * Only the members the wallet OTP page calls. An intent carries an error only when it holds the
 * "APAY_ERROR_TYPE" extra (a test's own call can put it there); the SDK's own sign-in screen is not
 * rebuilt, so nothing else produces one.
 */
package amazonpay.silentpay;

import android.content.Intent;

public class APayError {
    public enum ErrorType { AUTH_ERROR, PAYMENT_ERROR, APAY_ERROR }

    private final ErrorType errorType;
    private final String authError;

    public APayError(ErrorType errorType, String authError) {
        this.errorType = errorType;
        this.authError = authError;
    }

    /** The error an SDK result intent carries, or null when it carries none. */
    public static APayError fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("APAY_ERROR_TYPE")) return null;
        Object type = intent.getSerializableExtra("APAY_ERROR_TYPE");
        return new APayError(type instanceof ErrorType ? (ErrorType) type : ErrorType.APAY_ERROR,
                intent.getStringExtra("APAY_ERROR_MESSAGE"));
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getAuthError() {
        return authError;
    }
}
