/*
 * Shows the KYC location bottom sheet in a Robolectric activity and checks its text and its two
 * controls. The Host activity implements EditionLocationSourceListener and records each source
 * reported to it, and the sheet is given no other listener. show builds the config, stores it
 * under "key_config", shows the sheet and runs the main looper so that the view exists before the
 * tests query it. The button must report SHEET exactly once, and the close icon must dismiss the
 * sheet without reporting anything.
 */
package com.zomato.library.edition.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.edition.location.EditionLocationSourceListener;
import com.zomato.library.edition.R;
import com.zomato.library.edition.form.helpers.EditionLocationSource;
import com.zomato.library.edition.options.EditionRequestLocationModel;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** KYC step "share your location": the sheet shows its config; its button names the sheet as the source, the cross closes it. */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetKYCLocationTest {

    /**
     * It is public and static so that Robolectric's activity controller can create it from its
     * class.
     */
    public static class Host extends AppCompatActivity implements EditionLocationSourceListener {
        /**
         * Sources are kept in call order with repeats included, so the size checks count
         * callbacks.
         */
        final List<EditionLocationSource> sources = new ArrayList<>();

        @Override
        public void onLocationSourceChanged(EditionLocationSource location) {
            sources.add(location);
        }
    }

    private static BottomSheetKYCLocation show(Host host) {
        BottomSheetKYCLocation sheet = new BottomSheetKYCLocation();
        Bundle args = new Bundle();
        // The config is stored as a Serializable, so EditionKYCLocationConfig must be Serializable
        // for the bundle to accept it.
        args.putSerializable("key_config", new EditionKYCLocationConfig(
                new EditionRequestLocationModel(new TextData("Share your location"), null),
                new TextData("We need it to book your KYC visit"), null));
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "kyc_location_bottom_sheet");
        // show commits the transaction asynchronously. Running the looper creates the sheet's view
        // before requireView is called.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void sheetShowsConfigAndReportsItselfAsTheSource() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BottomSheetKYCLocation sheet = show(host);
        View root = sheet.requireView();
        assertEquals("Share your location", ((TextView) root.findViewById(R.id.tv_kyc_location_title)).getText().toString());
        assertEquals("We need it to book your KYC visit", ((TextView) root.findViewById(R.id.tv_kyc_location_message)).getText().toString());

        root.findViewById(R.id.btn_kyc_location).performClick();
        // A size of exactly 1 means one click produced one callback and not a repeated report.
        assertEquals(1, host.sources.size());
        assertEquals(EditionLocationSource.SHEET, host.sources.get(0));
    }

    @Test
    public void crossClosesTheSheetWithoutReportingASource() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BottomSheetKYCLocation sheet = show(host);
        sheet.requireView().findViewById(R.id.iftv_kyc_location_close).performClick();
        // The dismissal is also posted, so the looper is run before the fragment is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("kyc_location_bottom_sheet"));
        assertEquals(0, host.sources.size());
    }
}
