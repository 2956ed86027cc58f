/*
 * Checks that NetworkConfig reads the app.api.url system property on each call, adds a trailing
 * slash, falls back to localhost:8080 when unset, and that setBaseUrl writes the slashed URL back
 * into the property.
 */
package app.http;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The API server URL comes from the app.api.url setting, read at each call. */
public class NetworkConfigTest {

    @After
    public void clearSetting() {
        // Clears the property so a value set here cannot reach other tests in the same JVM.
        System.clearProperty("app.api.url");
    }

    @Test
    public void serverUrlFollowsTheSettingWithADefault() {
        System.clearProperty("app.api.url");
        assertEquals("http://localhost:8080/", NetworkConfig.getServerWithoutVersion());

        System.setProperty("app.api.url", "http://127.0.0.1:4321");
        assertEquals("http://127.0.0.1:4321/", NetworkConfig.getServerWithoutVersion());
        assertEquals("http://127.0.0.1:4321/v2/", NetworkConfig.getServer());
        assertEquals("http://127.0.0.1:4321/", NetworkConfig.getConfig("Zomato").SERVER_WITHOUT_VERSION);

        NetworkConfig.setBaseUrl("http://10.0.0.5:9000");
        assertEquals("http://10.0.0.5:9000/", System.getProperty("app.api.url"));
        assertEquals("http://10.0.0.5:9000/", NetworkConfig.getBaseUrl());
    }
}
