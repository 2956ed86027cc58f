/*
 * Runs two checks of the ordering module's generated bindings under Robolectric, with a
 * file-backed API server started before each test and stopped after it. The first stores a user
 * id, runs the splash screen until it finishes, then builds the home screen from the intent the
 * splash started and checks that both floating player layouts were bound as descendants of the
 * home root. The second builds a separator row through its delegate, binds data with top padding
 * turned off, and compares the row's padding with the base spacing dimension.
 */
package com.library.zomato.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import app.login2.AllowedLoginsHolder;
import app.resources3.PrefsHelper;
import app.search.separator.ResSeparatorDelegate;
import app.ui.recycler.BaseCartItemViewHolder;
import com.application.zomato.activities.Splash;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.databinding.ItemResSeparatorBinding;
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.ApiStubServer;

/** The ordering module's data-binding mapper, as the signed-in start and the search rows reach it. */
@RunWith(RobolectricTestRunner.class)
public class OrderingBindingMapperTest {
    /**
     * Replaced in each setup; the address start() returns is published as the app.api.url system
     * property before the test builds any activity.
     */
    private ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiStubServer(new File("stubs/api"));
        System.setProperty("app.api.url", server.start());
    }

    @After
    public void stopServer() throws Exception {
        // Stopping in @After runs even when a test fails, so the next test's server can start
        // cleanly.
        server.stop();
    }

    @Test
    public void signedInStartOpensHomeWithItsFloatingVideoLayoutsBound() {
        // A stored uid makes the splash take the signed-in path, and clearing the allowed-logins
        // holder keeps an earlier test's value from steering it.
        PrefsHelper.putInt("uid", 7);
        AllowedLoginsHolder.allowedLogins = null;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Polls at most 250 times, idling the main looper and sleeping 20 ms each pass, so the
        // splash gets about 5 s of wall time (250 × 20 ms) for background work to post back; the
        // loop ends early once the splash is finishing.
        for (int i = 0; i < 250 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than dropping it, so the runner can still see
                // the interruption.
                Thread.currentThread().interrupt();
            }
        }
        // Moves the looper clock two more seconds so delayed posts run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives the home screen the same extras the splash sent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Both floating players are bindings of included layouts: the mapper built them inside the home.
        assertNotNull(home.binding.floatingPipContainer);
        assertNotNull(home.binding.floatingPipContainerFull);
        assertTrue(isInside(home.binding.floatingPipContainer.getRoot(), home.binding.getRoot()));
        assertTrue(isInside(home.binding.floatingPipContainerFull.getRoot(), home.binding.getRoot()));
        assertNotNull(home.binding.floatingPipContainer.crossButton);
        assertNotNull(home.binding.floatingPipContainer.layoutVideoBaseIncludeId);
    }

    @Test
    public void separatorRowDropsThePaddingItsDataTurnsOff() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseCartItemViewHolder<ResSeperatorData> holder = new ResSeparatorDelegate().createViewHolder(parent);
        assertTrue(holder.getBinding() instanceof ItemResSeparatorBinding);
        ResSeperatorData data = new ResSeperatorData(null);
        data.setTopPaddingEnabled(false);
        holder.setData(data);
        // Forces the binding to apply the data now rather than on the next frame, so the padding
        // read below reflects it.
        holder.getBinding().executePendingBindings();
        View row = holder.itemView;
        // getDimensionPixelOffset truncates the dimension to whole pixels, matching padding's int
        // values.
        int base = row.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
        assertEquals(0, row.getPaddingTop());
        assertEquals(base, row.getPaddingBottom());
    }

    /**
     * Walks up the parent chain, stopping when a parent is not a View (the view root), and returns
     * true once it meets root by identity; a view counts as inside itself.
     */
    private static boolean isInside(View view, View root) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) return true;
        }
        return false;
    }
}
