package com.zomato.library.payments.verification.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.payments.verification.viewmodel.VerificationViewModel;
import com.zomato.library.payments.verification.data.InitModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import payments.zomato.paymentkit.PaymentsTestEnv;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UPIVerificationActivityTest {

    @Test
    public void waitsForTheUpiPaymentAndReturnsItsStatus() throws Exception {
        PaymentsTestEnv.init();
        // The payment received: this test's own answer (the stand-in's own says not received).
        stubs.ApiStubServer paid = new stubs.ApiStubServer(new java.io.File("stubs/api/upiverification"));
        paid.start();
        InitModel init = new InitModel("upi_track_1", "asha@upi", 1, 5, "Approve the request in your UPI app");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UPIVerificationActivity.class)
                .putExtra("init_model", init);
        UPIVerificationActivity a = Robolectric.buildActivity(UPIVerificationActivity.class, intent).setup().get();

        assertEquals("Approve the request in your UPI app",
                ((TextView) a.findViewById(com.zomato.library.payments.R.id.verification_loading_msg)).getText().toString());
        PaymentsTestEnv.waitFor(a::isFinishing);
        paid.stop();
        assertTrue(a.isFinishing());
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        VerificationViewModel.CommModel result =
                (VerificationViewModel.CommModel) shadow.getResultIntent().getSerializableExtra("comm_model");
        assertEquals("upi_track_1", result.getTrackId());
        assertEquals(Integer.valueOf(0), result.getStatus());
        assertEquals("Payment received", result.getMessage());
        assertEquals("upi_track_1", paid.requests.get(paid.requests.size() - 1)
                .getBody().readUtf8().replaceAll(".*track_id=([^&]*).*", "$1"));
    }
}
