/*
 * Stand-in for the Amazon Pay silent-pay SDK's metric names (the SDK is not served on Maven
 * Central); only the one the wallet OTP page records.
 */
package amazonpay.silentpay.d;

public enum a {
    AUTHORIZE_RESPONSE_PARSING_FAILED
}
