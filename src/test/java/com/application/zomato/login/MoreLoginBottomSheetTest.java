/*
 * Shows MoreLoginBottomSheet on a host activity with two options passed under init_model. It
 * checks one row per option and each row's title, then that tapping a row reports its type to the
 * host and removes the sheet. rowTitle reads a row's title from its second child view, so the
 * checks depend on that row layout.
 */
package com.application.zomato.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.application.zomato.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "more login options" sheet: one row per option it is given; a tap reports it and closes. */
@RunWith(RobolectricTestRunner.class)
public class MoreLoginBottomSheetTest {

    /** A login screen stand-in that records the chosen option. */
    public static class Host extends FragmentActivity implements MoreLoginBottomSheet.ButtonClickListener {
        /**
         * Types reported by the sheet in tap order; a single tap should leave one entry.
         */
        final List<String> chosen = new ArrayList<>();

        @Override
        public void onLoginOptionSelected(LoginOptionButtonV2 option) {
            chosen.add(option.getType());
        }
    }

    /**
     * Casts the row to a ViewGroup and its child at index 1 to a TextView; a row laid out
     * differently would make these casts fail.
     */
    private static String rowTitle(ViewGroup rows, int index) {
        ViewGroup row = (ViewGroup) rows.getChildAt(index);
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    @Test
    public void showsOneRowPerOptionAndReportsTheTappedOne() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MoreLoginBottomSheet sheet = new MoreLoginBottomSheet();
        Bundle args = new Bundle();
        // The facebook option is built with no text data, so its row is expected to fall back to
        // the other_login_methods string.
        args.putSerializable("init_model", new ArrayList<>(Arrays.asList(
                new LoginOptionButtonV2("email", new LoginOptionButtonTextData("Continue with Email"), true, false),
                new LoginOptionButtonV2("facebook", null, true, false))));
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "more");
        // Idling commits the show transaction so requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rows = sheet.requireView().findViewById(R.id.login_buttons_container);
        assertEquals(2, rows.getChildCount());
        assertEquals("Continue with Email", rowTitle(rows, 0));
        // An option without a title gets the generic label.
        assertEquals(host.getString(R.string.other_login_methods), rowTitle(rows, 1));

        // Taps the second row, the facebook one; it should be reported once and the sheet
        // dismissed.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("facebook"), host.chosen);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("more"));
    }
}
