package app.http;

import android.os.Build;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.zomato.commons.network.certificatePinning.DHResponse;
import com.zomato.commons.network.retrofit.InvalidTypeParserFactory;

import app.auth.token.NetworkUtils;
import app.network.pinning.ConfigResponse;

import f.k.d.a0.r;
import f.k.d.j;
import f.k.d.k;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import wa.i0;

/**
 * this class gives the GSON object required for json parsing or dumping
 */

public class GsonHelper {
    public static j gson;

    static {
        k builder = new k();
        builder.b();
        builder.e.add(new InvalidTypeParserFactory());
        builder.j = true;
        gson = builder.a();
        gsonFallback = false;
    }

    public static j getGson() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP && !gsonFallback) {
            k builder = new k();
            builder.b();
            builder.j = true;
            gson = builder.a();
            gsonFallback = true;
        }
        return gson;
    }

    public static <T> T fromJson(String Json, Class<T> object) {

        try {
            return r.a(object).cast(gson.h(Json, object));
        } catch (JsonIOException | JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        try {
            return gson.n(object);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static DHResponse parseResponse(i0 response) {
        InputStream stream = null;
        DHResponse DHResponse;
        try {
            stream = NetworkUtils.getResponseStream(response);
            DHResponse = gson.f(new InputStreamReader(stream), DHResponse.class);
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
        return DHResponse;
    }

    public static ConfigResponse parseSettings(i0 response) {

        InputStream stream = null;
        ConfigResponse configResponse;
        try {
            stream = NetworkUtils.getResponseStream(response);
            configResponse = gson.f(new InputStreamReader(stream), ConfigResponse.class);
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

    public static boolean gsonFallback;

}
