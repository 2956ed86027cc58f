package app.http;

import static org.junit.Assert.assertEquals;

import app.resources3.PrefsHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server URL setting: the system property wins over the saved URL, which wins over the default. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConfigTest {

    @After
    public void clear() {
        System.clearProperty(NetworkConfig.SERVER_PROPERTY);
    }

    @Test
    public void serverUrlComesFromPropertyThenSavedValueThenDefault() {
        System.clearProperty(NetworkConfig.SERVER_PROPERTY);
        assertEquals(NetworkConfig.DEFAULT_SERVER, NetworkConfig.getServer());
        assertEquals("https://api.foodapp.example/", NetworkConfig.getServerWithoutVersion());

        PrefsHelper.putString(NetworkConfig.PREF_SERVER_URL, "https://staging.example/v3");
        assertEquals("https://staging.example/v3/", NetworkConfig.getServer("Zomato"));

        System.setProperty(NetworkConfig.SERVER_PROPERTY, "http://127.0.0.1:4567/");
        assertEquals("http://127.0.0.1:4567/", NetworkConfig.getServer());
    }
}
