/*
 * Tests of the application object that Robolectric creates from the manifest. The first checks
 * that both static accessors return it, that PrefsHelper writes into its preferences file, and
 * that initOrderSdk takes the saved city only on the first call. The second checks that scheduling
 * the periodic sync twice leaves a single unique work entry.
 */
package com.application.zomato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.resources3.PrefsHelper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application object as the process starts it (from the manifest). */
@RunWith(RobolectricTestRunner.class)
public class ZomatoAppTest {

    @Test
    public void startsAsTheProcessSingletonWithItsPrefsAndCity() {
        ZomatoApp app = (ZomatoApp) RuntimeEnvironment.getApplication();
        assertSame(app, ZomatoApp.instance);
        assertSame(app, ZomatoApp.getInstance());
        // The static prefs helper writes into the app's preferences file.
        PrefsHelper.putInt("o2_city_id", 7);
        assertEquals(7, app.getSharedPreferences(ZomatoApp.PREFS_NAME, Context.MODE_PRIVATE).getInt("o2_city_id", 0));
        // A signed-in start adopts the saved city once.
        app.initOrderSdk();
        assertEquals(7, app.cityId);
        PrefsHelper.putInt("o2_city_id", 9);
        app.initOrderSdk();
        // The pref was changed to 9, but cityId stays at 7: the second initOrderSdk call does not
        // read the saved city again.
        assertEquals(7, app.cityId);
    }

    @Test
    public void periodicSyncIsScheduledOnceAcrossStarts() throws Exception {
        ZomatoApp app = (ZomatoApp) RuntimeEnvironment.getApplication();
        app.schedulePeriodicSync();
        app.schedulePeriodicSync();
        // get() blocks on the future until WorkManager has looked up the work registered under
        // that unique name.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ZomatoApp.PERIODIC_SYNC_WORK_NAME).get();
        // A single entry shows that the second call did not add a second work item. ENQUEUED means
        // the periodic work is waiting for its next run.
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
    }
}
