/*
 * Static helpers for the app's HTTP layer: a startup config call that switches certificate
 * pinning, locale and device fragments for request URLs, connectivity and carrier labels from
 * Android system services, query-string parsing, gzip unwrapping of bodies, and a key exchange
 * that yields a token. getCommonParams and getLangQuery both pass the default Locale through
 * mapLanguageCode, so they send the same lang value. shouldUseAppClient and fetchFbToken both send
 * requests through NonPinningClients.executeNonPinning, and keep their results in PrefsHelper and
 * in static fields of NonPinningClients and PinnedTrustManager.
 */
package app.core.base.network.token;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import app.analytics2.AnalyticsManager;
import app.http.GsonHelper;
import app.http.NetworkConfig;
import app.http.NetworkHeadersKt;
import app.http.NonPinningClients;
import app.network.pinning.ConfigResponse;
import app.network.pinning.KeyExchange;
import app.network.pinning.PinnedTrustManager;
import app.resources3.PrefsHelper;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.certificatePinning.DHResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.FormBody;

public class NetworkUtils {
    public static String sourceTag;

    /**
     * Fetches a remote config and, on a 200 whose body parses, stores the choice in preferences
     * and switches pinning on NonPinningClients to match. Returns false only when a config was
     * parsed and its version fails the modulo test. A non-200 status, a body that parses to null,
     * or any exception leaves the default true and changes no state.
     */
    public static boolean shouldUseAppClient(String sourceTag) {
        try {
            Response response = null;
            try {
                boolean useAppClient = true;
                // create the url
                final Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://api.foodapp.example/v2/asdfasdf.json");

                NetworkHeadersKt.addHeaders(requestBuilder, sourceTag);

                final Request request = requestBuilder.build();


                response = NonPinningClients.executeNonPinning(request, sourceTag);

                int code = response.code();

                ConfigResponse cfgResponse = null;
                if (code == 200) {
                    cfgResponse = GsonHelper.parseSettings(response);
                }

                if (cfgResponse != null) {
                    // Example: version 66 gives 66 % 43 = 23, so pinning is enabled and true is
                    // returned; version 43 gives 0, so pinning is disabled and false is returned.
                    // A negative version gives a remainder of zero or less in Java, so it always
                    // takes the else branch.
                    if (cfgResponse.version % 43 == 23) {
                        PrefsHelper.putBoolean("use_zomato_client", true);
                        NonPinningClients.INSTANCE.setPinningEnabled(true, sourceTag);
                    } else {
                        PrefsHelper.putBoolean("use_zomato_client", false);
                        NonPinningClients.INSTANCE.setPinningEnabled(false, sourceTag);
                        useAppClient = false;
                    }
                }
                return useAppClient;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            } finally {
                // Runs on the return paths and on the exception path, so the body is released once
                // a response was received, whatever the outcome.
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            }
        } catch (Throwable throwable) {
            // Also catches Errors and anything thrown while closing in the finally block, keeping
            // the result true in those cases.
            return true;
        }
    }

    /**
     * Rewrites a language code to the form the server expects, matching case-insensitively:
     * Portuguese splits by country (BR gives por, PT gives pt), in gives id, and es with CL gives
     * es_cl. The cs, sk, pl and it branches only change case, e.g. IT becomes it. Any other input
     * is returned as given, so pt with country AO stays pt in its original case. languageCode must
     * not be null.
     */
    public static String mapLanguageCode(String languageCode, String countryCode) {
        if (languageCode.equalsIgnoreCase("pt") && countryCode.equalsIgnoreCase("PT")) {
            languageCode = "pt";
        } else if (languageCode.equalsIgnoreCase("pt") && countryCode.equalsIgnoreCase("BR")) {
            languageCode = "por";
        } else if (languageCode.equalsIgnoreCase("in")) { //indonesian
            languageCode = "id";
        } else if (languageCode.equalsIgnoreCase("es") && countryCode.equalsIgnoreCase("CL")) {
            languageCode = "es_cl";
        } else if (languageCode.equalsIgnoreCase("cs")) {
            languageCode = "cs";
        } else if (languageCode.equalsIgnoreCase("sk")) {
            languageCode = "sk";
        } else if (languageCode.equalsIgnoreCase("pl")) {
            languageCode = "pl";
        } else if (languageCode.equalsIgnoreCase("it")) {
            languageCode = "it";
        }

        return languageCode;
    }

    /**
     * Returns an empty map when the URI has no query. For a repeated name only the first value is
     * kept, because getQueryParameter returns the first occurrence, decoded.
     */
    public static Map<String, String> getQueryParams(Uri uri) {
        HashMap<String, String> queryParams = new HashMap<>();


        if (!TextUtils.isEmpty(uri.getQuery()))
            for (String key : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(key);
                queryParams.put(key, value);
            }
        return queryParams;
    }

    /**
     * On Android 11 and later returns the fixed label, which ends in a space, without asking the
     * telephony service; below that returns the operator name.
     */
    public static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return "UNKNOWN ";
        } else {
            String carrierName = manager.getNetworkOperatorName();
            return carrierName;
        }
    }

    /**
     * Labels the active network: wifi, mobile_ plus the radio label (e.g. mobile_LTE with its
     * trailing space), Unknown for any other transport, or Not connected when there is no active
     * network.
     */
    public static String getNetworkName(Context context) {

        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cManager.getActiveNetworkInfo();
        String networkName = null;
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkName = "wifi";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkName = "mobile_" + getNetworkTypeName(context);
            } else {
                networkName = "Unknown";
            }
        } else {
            networkName = "Not connected";
        }

        return networkName;
    }

    /**
     * Most labels end in a space (e.g. LTE followed by a space), while 1xRTT and CDMA do not, so
     * string comparisons must allow for that. Types the switch does not list keep the initial
     * UNKNOWN value, as does every device on Android 11 and later.
     */
    public static String getNetworkTypeName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkTypeStr = "UNKNOWN ";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            networkTypeStr = "UNKNOWN ";
        } else {
            int netType = tm.getNetworkType();

            switch (netType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    networkTypeStr = "1xRTT";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkTypeStr = "CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    networkTypeStr = "EDGE ";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkTypeStr = "EHRPD ";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    networkTypeStr = "EVDO_0 ";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    networkTypeStr = "EVDO_A ";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    networkTypeStr = "EVDO_B ";
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkTypeStr = "GPRS ";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    networkTypeStr = "HSDPA ";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkTypeStr = "HSPA ";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkTypeStr = "HSPAP ";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    networkTypeStr = "HSUPA ";
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkTypeStr = "IDEN ";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkTypeStr = "LTE ";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkTypeStr = "UMTS ";
                    break;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    networkTypeStr = "UNKNOWN ";
                    break;
            }
        }
        return networkTypeStr;
    }


    /**
     * Splits on & and then on the first = of each pair, URL-decoding key and value as UTF-8, so +
     * becomes a space. Pairs without = are dropped, a pair that fails to decode (e.g. a lone %) is
     * skipped, and a later duplicate key overwrites an earlier one. Example: a=1&b&c=x%3Dy gives
     * a=1 and c=x=y. A leading ? is not removed and ends up in the first key.
     */
    public static Map<String, String> parseQueryString(final String queryString) {
        final Map<String, String> keyValue = new HashMap<String, String>();
        final String KEY_VALUE_SEPARATOR = "=";
        final String PARAM_SEPARATOR = "&";


        //return empty if no parameter
        if (TextUtils.isEmpty(queryString)) return keyValue;

        final String params[] = queryString.split(PARAM_SEPARATOR);
        int index;
        String key;
        for (String param : params) {
            index = param.indexOf(KEY_VALUE_SEPARATOR);
            if (index < 0) continue;
            try {
                key = URLDecoder.decode(param.substring(0, index), StandardCharsets.UTF_8.name());
                keyValue.put(key, URLDecoder.decode(param.substring(index + 1), StandardCharsets.UTF_8.name()));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return keyValue;
    }

    /**
     * The result starts with & so it can follow existing parameters. Manufacturer, brand and model
     * are URL-encoded because they can hold spaces; the OS release is added as is. If encoding
     * throws, only source and version are returned.
     */
    public static String buildDeviceQuery() {
        try {
            return "&source=android_market" + "&version=" + Build.VERSION.RELEASE +
                    "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, StandardCharsets.UTF_8.name()) +
                    "&device_brand=" + URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name()) +
                    "&device_model=" + URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            e.printStackTrace();
            return "&source=android_market" + "&version=" + Build.VERSION.RELEASE;
        }
    }

    /**
     * Wraps the body stream in a GZIPInputStream only when Content-Encoding is gzip in any case,
     * otherwise returns the raw stream. The GZIPInputStream constructor reads the gzip header at
     * once, so a body wrongly labelled gzip fails here with an IOException. response.body() must
     * be non-null, and the caller must close the returned stream.
     */
    public static InputStream getResponseStream(Response response) throws IllegalStateException, IOException {
        InputStream is = response.body().byteStream();
        String ceString = response.headers().get("Content-Encoding");
        if (ceString == null) {
            ceString = null;
        }

        if (ceString != null && ceString.equalsIgnoreCase("gzip")) {
            is = new GZIPInputStream(is);
        }

        return is;
    }

    /**
     * Returns four entries: lang after mapLanguageCode, the device language and country as they
     * are, and the city_id preference read with -1 as default. Example: a pt-BR locale gives
     * lang=por, android_language=pt, android_country=BR.
     */
    public static Map<String, String> getCommonParams() {
        HashMap<String, String> commonParams = new HashMap<>(4);
        String language = Locale.getDefault().getLanguage();
        String androidLang = Locale.getDefault().getLanguage();
        String androidCountry = Locale.getDefault().getCountry();
        String cityIdString = "" + PrefsHelper.getInt("city_id", -1);

        language = NetworkUtils.mapLanguageCode(language, androidCountry);


        commonParams.put("lang", language);
        commonParams.put("android_language", androidLang);
        commonParams.put("android_country", androidCountry);
        commonParams.put("city_id", cityIdString);
        return commonParams;
    }

    /**
     * Same three language values as getCommonParams, as a fragment starting with &; values are not
     * URL-encoded.
     */
    public static String getLangQuery() {
        String language = Locale.getDefault().getLanguage();
        String androidLang = Locale.getDefault().getLanguage();
        String androidCountry = Locale.getDefault().getCountry();
        language = mapLanguageCode(language, androidCountry);
        return "&lang=" + language + "&android_language=" + androidLang + "&android_country=" + androidCountry;
    }

    public static boolean isNetworkConnected() {

        // Reads the context held by the AnalyticsManager singleton, so that context must be set
        // before this is called.
        Context context = AnalyticsManager.getInstance().context;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        return isConnected;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        return isConnected;
    }

    /**
     * True for http or https URLs whose host is the app's own domain with or without www, compared
     * case-insensitively. Otherwise the result depends only on the named flag and the configured
     * server: when the flag is on and the server contains zdev, every non-empty URL counts as an
     * app URL.
     */
    public static boolean isAppUrl(String url) {

        if (TextUtils.isEmpty(url) || (Uri.parse(url) == null)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                && ("www.foodapp.example".equalsIgnoreCase(uri.getHost()) || "foodapp.example".equalsIgnoreCase(uri.getHost()))) {
            return true;
        }

        return NetworkConfig.accessor.isEnabled("Zomato") && NetworkConfig.getServer().contains("zdev");
    }

    /**
     * Uses Java serialization, so obj and everything it references must implement Serializable, or
     * writeObject throws NotSerializableException.
     */
    public static byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(out);
        os.writeObject(obj);
        // Closing flushes the stream's buffered data into out; reading the bytes before this could
        // miss the end of the object.
        os.close();
        return out.toByteArray();
    }

    /**
     * Fetches the fb token through a key exchange with the server and stores it.
     * Returns false if no exchange result was obtained.
     */
    public static boolean fetchFbToken(String sourceTag) {
        // Creates the shared KeyExchange once, with double-checked locking on the class.
        if (KeyExchange.instance == null) {
            synchronized (KeyExchange.class) {
                if (KeyExchange.instance == null) {
                    KeyExchange.instance = new KeyExchange();
                }
            }
        }
        KeyExchange keyExchange = KeyExchange.instance;
        Objects.requireNonNull(keyExchange);
        boolean fetching;
        // Claims the in-progress flag under the class lock: only the caller that saw false runs
        // the exchange, while concurrent callers skip it with an empty result and return false.
        synchronized (KeyExchange.class) {
            fetching = KeyExchange.initialized;
            KeyExchange.initialized = true;
        }
        String exchangeResult = "";
        if (!fetching) {
            Response response = null;
            try {
                KeyExchange.initialized = true;
                // Sends the public key's string form as Base64, with the line breaks that flag 0
                // (DEFAULT) inserts removed so it fits in a form field.
                String hash = Base64.encodeToString(keyExchange.publicKey.toString().getBytes(), 0).replaceAll("\n", "");
                String url = NetworkConfig.getServer() + "fb_token.json?" + getLangQuery();
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("hash", hash);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                NetworkHeadersKt.addCommonHeaders(requestBuilder, sourceTag);
                requestBuilder.method("POST", formBuilder.build());
                response = NonPinningClients.executeNonPinning(requestBuilder.build(), sourceTag);
                DHResponse dhResponse = GsonHelper.parseResponse(response);
                String serverChecksum = dhResponse.getServerChecksum();
                String envelope = dhResponse.getEnvelope();
                byte[] checksumBytes = Base64.decode(serverChecksum, 0);
                String checksumText = new String(checksumBytes, StandardCharsets.UTF_8);
                // The server value is Base64 of a decimal number; it is raised to the private key
                // modulo KeyExchange.generator to get the shared secret.
                BigInteger sharedSecret = new BigInteger(checksumText).modPow(keyExchange.privateKey, KeyExchange.generator);
                // If decryptAes throws here, control goes to the catch before exchangeResult is
                // set, so the method returns false; on success the envelope is decrypted again
                // below.
                KeyExchange.decryptAes(envelope, "" + sharedSecret);
                // Joins envelope and secret with ## so they can be split below; the secret is a
                // decimal number and so holds no #.
                exchangeResult = envelope + "##" + sharedSecret;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            } finally {
                if (response != null) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                }
                synchronized (KeyExchange.class) {
                    // Cleared in finally so a failed exchange lets a later call try again.
                    KeyExchange.initialized = false;
                }
            }
        }
        if (exchangeResult != null && !exchangeResult.equals("")) {
            String previousKey = PinnedTrustManager.overrideKey;
            int separatorIndex = exchangeResult.indexOf("##");
            String token;
            // Requires a non-empty envelope before the separator; otherwise the token is empty.
            if (separatorIndex > 0) {
                String envelope = exchangeResult.substring(0, separatorIndex);
                separatorIndex += 2;
                String secret = exchangeResult.substring(separatorIndex, exchangeResult.length());
                try {
                    token = KeyExchange.decryptAes(envelope, secret);
                    // Replaced only when decryption succeeds; on failure the stored token is empty
                    // but true is still returned.
                    PinnedTrustManager.overrideKey = token;
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                    token = "";
                }
            } else {
                token = "";
            }
            PrefsHelper.putString("fb_token_dh", token);
            return true;
        }
        return false;
    }


}
