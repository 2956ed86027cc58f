/*
 * Builds a NitroOverlay around a NitroOverlayData and switches its overlay type, reading the
 * visibility of the overlay and of its first two children to see which panel is shown. Child 0 is
 * expected to be the progress view and child 1 the no-content view, whose first three children are
 * the title, the message and a retry button. One click on that button must reach both the data's
 * refresh listener and the overlay's click interface.
 */
package com.zomato.ui.android.overlay;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zomato.ui.android.nocontent.NoContentViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the overlay shows for each overlay type, and where a retry tap goes. */
@RunWith(RobolectricTestRunner.class)
public class NitroOverlayTest {

    @Test
    public void overlayTypeDecidesWhatShowsAndRetryReachesBothListeners() {
        NitroOverlay<NitroOverlayData> overlay = new NitroOverlay<>(RuntimeEnvironment.getApplication());
        NitroOverlayData data = new NitroOverlayData();
        overlay.setItem(data);
        // With data set but no overlay type, the overlay stays GONE.
        assertEquals(View.GONE, overlay.getVisibility());

        // Progress type: the overlay and child 0 become visible, child 1 stays GONE.
        overlay.setOverlayType(NitroOverlayData.OVERLAY_TYPE_PROGRESS);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
        assertEquals(View.GONE, overlay.getChildAt(1).getVisibility());

        NoContentViewData ncv = new NoContentViewData();
        ncv.setTitle("No results");
        ncv.setMessage("Try another search");
        data.setNoContentViewData(ncv);
        // An array lets the lambdas count: index 0 for the data's refresh listener, index 1 for
        // the overlay's click interface.
        int[] clicks = new int[2];
        data.setNcvRefreshClickListener(v -> clicks[0]++);
        overlay.setOverlayClickInterface(d -> clicks[1]++);
        // The no-content data and both listeners are set first; the switch hides child 0 and shows
        // child 1 with their texts.
        overlay.setOverlayType(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT);
        ViewGroup ncvView = (ViewGroup) overlay.getChildAt(1);
        assertEquals(View.GONE, overlay.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, ncvView.getVisibility());
        assertEquals("No results", ((TextView) ncvView.getChildAt(0)).getText().toString());
        assertEquals("Try another search", ((TextView) ncvView.getChildAt(1)).getText().toString());
        ((Button) ncvView.getChildAt(2)).performClick();
        // Each listener is counted exactly once for the single click.
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);
    }
}
