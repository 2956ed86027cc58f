package com.zomato.p01jobs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import app.resources3.PrefsHelper;
import com.application.zomato.activities.Splash;
import com.zomato.appshortcuts.internal.ShortcutImplRemoveShortcut1;
import com.zomato.appshortcuts.internal.ShortcutImplSetShortcuts1;
import core.common.shortcuts.impl.ShortcutImpl;
import core.common.shortcuts.models.ShortcutModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launcher shortcuts: the splash's four shortcuts, set through the shortcuts module. */
@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutsTest {

    private static ShortcutModel model(Application app, String id, int rank, String deeplink) {
        ShortcutModel.Companion.Builder b = new ShortcutModel.Companion.Builder(app);
        b.setId(id);
        b.setShortLabel(id + " label");
        b.setLongLabel(id + " long label");
        b.setRank(rank);
        b.setDeeplink(deeplink);
        return b.build();
    }

    private static ArrayList<ShortcutModel> splashShortcuts(Application app) {
        ArrayList<ShortcutModel> list = new ArrayList<>();
        list.add(model(app, "order_online", 3, "foodapp://delivery"));
        list.add(model(app, "nearby", 2, "foodapp://dineout"));
        list.add(model(app, "bookmarks", 1, "foodapp://bookmark"));
        list.add(model(app, "debug_drawer", Integer.MIN_VALUE, "zdebug://drawer"));
        return list;
    }

    private static List<String> dynamicIds(Application app) {
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) ids.add(info.getId());
        return ids;
    }

    @Test public void splashSetsItsFourShortcutsInShortcutManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt("uid", 0);
        Robolectric.buildActivity(Splash.class).setup();
        // The splash hands the shortcuts to a background coroutine.
        for (int i = 0; i < 250 && dynamicIds(app).size() < 4; i++) Thread.sleep(20);

        List<String> ids = dynamicIds(app);
        assertEquals(4, ids.size());
        assertEquals(true, ids.contains("debug_drawer"));
        List<String> links = new ArrayList<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            links.add(info.getIntent().getData().toString());
        }
        assertEquals(true, links.contains("foodapp://home") && links.contains("foodapp://bookmark"));
    }

    @Test public void removingAShortcutDropsItFromStoreAndLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutImpl shortcuts = new ShortcutImpl(app);
        new ShortcutImplSetShortcuts1(shortcuts, splashShortcuts(app)).invoke();
        new ShortcutImplRemoveShortcut1(shortcuts, "nearby").invoke();

        assertEquals(3, dynamicIds(app).size());
        assertEquals(false, dynamicIds(app).contains("nearby"));
        assertEquals(3, shortcuts.loadModels().size());
    }
}
