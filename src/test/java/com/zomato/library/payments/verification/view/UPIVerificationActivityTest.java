/*
 * Checks the UPI collect path from the order cart to the verification page and back. The order is
 * placed with the ordercartupi answers, and that server is stopped. A second server with the
 * upiverification answers reports the payment as received, so the page finishes by itself and
 * returns a CommModel under "comm_model". Handing that result back lets the cart finish, and no
 * tokenisation opt-in page is started.
 */
package com.zomato.library.payments.verification.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.payments.verification.viewmodel.VerificationViewModel;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import app.actions.SignedInStart;
import com.library.zomato.ordering.nitro.cart.OrderCartJobs;
import java.io.File;
import kotlin.Pair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetActivity;
import stubs.ApiStubServer;

/** The UPI verification page as the legacy order cart opens it for a UPI collect order. */
@RunWith(RobolectricTestRunner.class)
public class UPIVerificationActivityTest {

    private final ApiStubServer server = new ApiStubServer(new File("stubs/api"));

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

    @Test
    public void waitsForTheUpiPaymentAndTheCartTracksThePaidOrder() throws Exception {
        OrderCartActivity cart = OrderCartJobs.INSTANCE.openCart();
        OrderCartJobs.INSTANCE.pickAddressAndPayment(cart, "asha@upi", "stubs/api/ordercartupi");
        // Returns the answering server and the intent the cart started for
        // UPIVerificationActivity.
        Pair<ApiStubServer, Intent> placed = OrderCartJobs.INSTANCE.placeOrder(cart, "stubs/api/ordercartupi", UPIVerificationActivity.class);
        placed.getFirst().stop();
        // The payment received: this test's own answer (the stand-in's own says not received).
        ApiStubServer paid = new ApiStubServer(new File("stubs/api/upiverification"));
        paid.start();
        // The finally block stops the paid server even when an assertion fails, so it never
        // outlives the test.
        try {
            UPIVerificationActivity a = Robolectric.buildActivity(UPIVerificationActivity.class, placed.getSecond()).setup().get();
            // No tap is needed; the page polls and finishes once the answer says the payment was
            // received.
            OrderCartJobs.INSTANCE.waitFor(a::isFinishing);
            ShadowActivity shadow = shadowOf(a);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            VerificationViewModel.CommModel result =
                    (VerificationViewModel.CommModel) shadow.getResultIntent().getSerializableExtra("comm_model");
            assertEquals("trk_upi_1", result.getTrackId());
            // A status of 0 comes with the "Payment received" message.
            assertEquals(Integer.valueOf(0), result.getStatus());
            assertEquals("Payment received", result.getMessage());
            // The URL and the body are joined, so the track id passes whether it travels in the
            // query or the form body.
            String asked = paid.requests.get(0).getRequestUrl().toString() + paid.requests.get(0).getBody().readUtf8();
            assertTrue(asked, asked.contains("trk_upi_1"));

            // Paid by UPI: the cart tracks the order; there is no card to keep.
            OrderCartJobs.INSTANCE.returnResult(cart, placed.getSecond(), a);
            assertTrue(cart.isFinishing());
            // Null means the opt-in sheet was never started, since UPI leaves no card to save.
            assertNull(SignedInStart.started(TokenisationOptInBottomSheetActivity.class));
        } finally {
            paid.stop();
        }
    }
}
