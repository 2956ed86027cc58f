/*
 * Tests the one-time-code page in the order it is reached from the order cart. openFromCart signs
 * nothing in itself: it opens the cart, picks an address and the "Personal" payment, places the
 * order against the ordercartotp answers and builds NativeOTPActivity from the intent the cart
 * started. Requests after that point are read back from this class's server through last(). The
 * cart and started fields link the two steps: returnResult needs both to hand the page's answer
 * back to the cart, so openFromCart must run first in each test.
 */
package com.zomato.library.payments.nativeotp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.cart.OrderCartJobs;
import com.zomato.library.payments.R;
import java.io.File;
import kotlin.Pair;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.ApiStubServer;

/**
 * The bank's code page as the legacy order cart opens it: a card order whose bank asks for a code
 * (the order answer of stubs/api/ordercartotp); the code is then answered by the stand-in, which
 * refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeOTPActivityTest {

    /**
     * Started before and stopped after every test; last() searches its recorded requests.
     */
    private final ApiStubServer server = new ApiStubServer(new File("stubs/api"));
    private OrderCartActivity cart;
    private Intent started;

    @Before
    public void start() throws Exception {
        server.start();
        OrderCartJobs.INSTANCE.signIn();
    }

    @After
    public void stop() {
        server.stop();
        OrderCartJobs.INSTANCE.reset();
    }

    /** The cart's card order placed; the code page the cart starts. */
    private NativeOTPActivity openFromCart() {
        cart = OrderCartJobs.INSTANCE.openCart();
        OrderCartJobs.INSTANCE.pickAddressAndPayment(cart, "Personal");
        // The pair holds the server that answered the order and the intent the cart started for
        // the code page.
        Pair<ApiStubServer, Intent> placed = OrderCartJobs.INSTANCE.placeOrder(cart, "stubs/api/ordercartotp", NativeOTPActivity.class);
        // From here the stand-in answers: it refuses codes.
        placed.getFirst().stop();
        // Kept so returnResult can match the page's result to the request the cart made.
        started = placed.getSecond();
        return Robolectric.buildActivity(NativeOTPActivity.class, started).setup().get();
    }

    private RecordedRequest last(String path) {
        RecordedRequest found = null;
        // The whole list is scanned and each match overwrites the previous one, so the newest
        // request wins, and null comes back when none matches. Only the encoded path is compared,
        // so a query string never stops a match.
        for (RecordedRequest r : server.requests) if (r.getRequestUrl().encodedPath().equals(path)) found = r;
        return found;
    }

    @Test
    public void aRefusedCodeReturnsTheFailureWithItsStatusAndTheCartStaysUnpaid() {
        NativeOTPActivity a = openFromCart();
        ((EditText) a.findViewById(R.id.renamedCyleLorField)).setText("654321");
        a.submitButton.performClick();
        OrderCartJobs.INSTANCE.waitFor(a::isFinishing);
        // The page finishes with RESULT_OK even for a refused code; the failure is carried in the
        // extras instead.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.hasExtra("payment_status"));
        // The default is true, so this passes only when payment_status is present and explicitly
        // false.
        assertFalse(result.getBooleanExtra("payment_status", true));
        assertEquals("Payment failed: wrong OTP", result.getStringExtra("message"));

        OrderCartJobs.INSTANCE.returnResult(cart, started, a);
        // The cart stays open and shows the failure block with the same message the page returned.
        assertFalse(cart.isFinishing());
        assertEquals(View.VISIBLE, cart.findViewById(com.library.zomato.ordering.R.id.gateway_failure).getVisibility());
        assertEquals("Payment failed: wrong OTP", ((TextView) cart.findViewById(com.library.zomato.ordering.R.id.gateway_failure_description)).getText().toString());
    }

    @Test
    public void resendKeepsThePageOpenAndTakesTheNewTrackId() {
        NativeOTPActivity a = openFromCart();
        a.resendOtp();
        // The resend answer arrives asynchronously; the test waits until the view model's resend
        // response holds a value.
        OrderCartJobs.INSTANCE.waitFor(() -> a.viewModel.getResendOtpResponse().getValue() != null);
        assertEquals("A new code is on its way", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        String asked = last("/v2/resend_native_otp").getBody().readUtf8();
        // The resend carries the order's own track id, trk_otp_1.
        assertTrue(asked, asked.contains("track_id=trk_otp_1") && asked.contains("5601"));
        ((EditText) a.findViewById(R.id.renamedCyleLorField)).setText("4321");
        a.submitOtp();
        OrderCartJobs.INSTANCE.waitFor(a::isFinishing);
        String sent = last("/v2/payments/native_otp_submit").getBody().readUtf8();
        // The submit after a resend uses trk_9002 rather than trk_otp_1, which shows the page took
        // the track id from the resend answer.
        assertTrue(sent, sent.contains("track_id=trk_9002"));
    }
}
