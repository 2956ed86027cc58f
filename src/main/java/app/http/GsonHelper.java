/*
 * Holds one shared Gson instance, lenient, with InvalidTypeParserFactory and with special float
 * values allowed, and uses it to turn objects into JSON and to turn JSON strings or HTTP response
 * bodies into objects. getGson may swap that instance once on older devices. The other helpers
 * read the field directly, so they see the swap only after getGson has run. fromJson, toJson and
 * the two parse helpers print failures and return null instead of throwing.
 */
package app.http;

import android.os.Build;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.zomato.commons.network.certificatePinning.DHResponse;
import com.zomato.commons.network.retrofit.InvalidTypeParserFactory;

import app.auth.token.NetworkUtils;
import app.network.pinning.ConfigResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Response;

/**
 * this class gives the GSON object required for json parsing or dumping
 */

public class GsonHelper {
    /**
     * Shared by every helper; it is public and non-final, so a reassignment anywhere changes the
     * instance all later calls use.
     */
    public static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        builder.registerTypeAdapterFactory(new InvalidTypeParserFactory());
        builder.serializeSpecialFloatingPointValues();
        gson = builder.create();
        gsonFallback = false;
    }

    public static Gson getGson() {
        // On API level 21 or lower, the first call replaces gson with a lenient instance that
        // lacks InvalidTypeParserFactory; gsonFallback makes this happen once, so later calls
        // return that same replacement.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP && !gsonFallback) {
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            builder.serializeSpecialFloatingPointValues();
            gson = builder.create();
            gsonFallback = true;
        }
        return gson;
    }

    public static <T> T fromJson(String Json, Class<T> object) {

        try {
            // Primitives.wrap lets a primitive class work: for int.class the parsed Integer is
            // cast to Integer, where int.class.cast would throw. A malformed string yields null,
            // not an exception.
            return Primitives.wrap(object).cast(gson.fromJson(Json, object));
        } catch (JsonIOException | JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** JSON text of obj; null gives "null". */
    public static String convertObjectToJsonString(Object obj) {
        // Unlike toJson below, this goes through getGson and catches nothing, so a write failure
        // propagates; convertObjectToJson runs identical code.
        return getGson().toJson(obj);
    }

    /** JSON text of obj, the form the trackers take. */
    public static String convertObjectToJson(Object obj) {
        return getGson().toJson(obj);
    }

    public static String toJson(Object object) {
        try {
            // Only JsonIOException is caught. A null object gives the text "null", so a null
            // result here means the write failed.
            return gson.toJson(object);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static DHResponse parseResponse(Response response) {
        InputStream stream = null;
        DHResponse DHResponse;
        try {
            // Any exception from opening or parsing the body returns null.
            stream = NetworkUtils.getResponseStream(response);
            DHResponse = gson.fromJson(new InputStreamReader(stream), DHResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the stream after success and after failure alike; a failed
            // close is swallowed and does not change the result.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        return DHResponse;
    }

    public static ConfigResponse parseSettings(Response response) {

        InputStream stream = null;
        ConfigResponse configResponse;
        try {
            stream = NetworkUtils.getResponseStream(response);
            // Same flow as parseResponse, read into ConfigResponse; a body without the mapped key
            // leaves version at 0.
            configResponse = gson.fromJson(new InputStreamReader(stream), ConfigResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }

        return configResponse;
    }

    /**
     * Declared after the static block but with no initializer, so the false set there stands until
     * getGson flips it.
     */
    public static boolean gsonFallback;

}
