/*
 * Stand-in for the Amazon Pay silent-pay SDK's sign-in answer (the SDK is not served on Maven
 * Central). Only the members the wallet OTP page reads: the status and the code, client id and
 * redirect uri of a granted sign-in, under the field names the app's code reads.
 */
package amazonpay.silentpay;

public class AuthorizationResponse {
    public enum Status { GRANTED, DENIED, FAILED }

    public final Status a_4;
    public final String b;
    public final String c;
    public final String d;

    public AuthorizationResponse(Status status, String authCode, String clientId, String redirectUri) {
        this.a_4 = status;
        this.b = authCode;
        this.c = clientId;
        this.d = redirectUri;
    }
}
