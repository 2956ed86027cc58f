/*
 * Checks ResourceCallAdapterFactory with Retrofit against a MockWebServer that serves two queued
 * responses in order: a JSON body with a link header, then an empty 200 body. Each call's LiveData
 * is waited on by await, which spins the main looper until a value arrives.
 */
package f.b.g.g.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.http.NetworkConfig;

import java.time.Duration;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** LiveData<Resource2> calls against the configured server: body, empty body and link header. */
@RunWith(RobolectricTestRunner.class)
public class ResourceCallAdapterTest {

    interface Api {
        @GET("item.json")
        LiveData<Resource2<Map<String, Object>>> item();
    }

    /**
     * Observes forever and polls up to 100 times. Each pass sleeps 20 ms so the network thread can
     * finish, then moves the main looper 20 ms so a posted value is delivered. That allows about
     * two seconds at most, after which null is returned.
     */
    private static <T> T await(LiveData<T> live) throws Exception {
        Object[] box = new Object[1];
        live.observeForever(v -> box[0] = v);
        for (int i = 0; i < 100 && box[0] == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    @Test
    public void bodyEmptyBodyAndLinksReachTheResource() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"name\":\"Cafe\"}")
                .addHeader("link", "<http://x/page2>; rel=\"next\""));
        server.enqueue(new MockResponse().setResponseCode(200).setBody(""));
        server.start();
        // The server URL goes into this process-wide property before the base URL is taken from
        // NetworkConfig, and it is cleared in finally.
        System.setProperty("app.api.url", server.url("/").toString());
        try {
            // Retrofit asks converter factories in the order they were added, so the empty-body
            // one sees each response before Gson.
            Api api = new Retrofit.Builder()
                    .baseUrl(NetworkConfig.getServerWithoutVersion())
                    .addConverterFactory(new EmptyBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new ResourceCallAdapterFactory())
                    .build().create(Api.class);

            Resource2<Map<String, Object>> first = await(api.item());
            assertEquals("Cafe", first.data.get("name"));
            // The link header maps its rel value to the URL inside the angle brackets.
            assertEquals("http://x/page2", first.links.get("next"));

            Resource2<Map<String, Object>> empty = await(api.item());
            // The empty 200 body gives a resource whose data is null.
            assertNull(empty.data);
        } finally {
            System.clearProperty("app.api.url");
            server.shutdown();
        }
    }
}
