package com.zomato.library.payments.nativeotp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import app.http.NetworkConfig;
import com.zomato.library.payments.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import payments.zomato.paymentkit.PaymentsTestEnv;

@RunWith(RobolectricTestRunner.class)
public class NativeOTPActivityTest {

    private NativeOTPActivity start(String base) {
        Bundle init = new Bundle();
        init.putString("order_id", "77");
        init.putString("track_id", "trk_9000");
        init.putString("checkout_url", base + "v2/payments/native_otp_submit");
        init.putString("amount", "₹249");
        init.putString("source", "order_cart_page");
        init.putString("native_otp_message", "Enter the code sent by your bank");
        init.putString("native_otp_footer", "Secured by your bank");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeOTPActivity.class);
        intent.putExtra("init_bundle", init);
        return Robolectric.buildActivity(NativeOTPActivity.class, intent).setup().get();
    }

    @Test
    public void paysWithTheTypedCodeAndReturnsTheTrackId() throws Exception {
        String base = PaymentsTestEnv.init();
        System.setProperty(NetworkConfig.URL_PROPERTY, base);
        // The bank takes the code: this test's own answer (the stand-in's own says the payment failed).
        stubs.ApiStubServer paid = new stubs.ApiStubServer(new java.io.File("stubs/api/nativeotp"));
        paid.start();
        NativeOTPActivity a = start(base);
        assertEquals("Enter the code sent by your bank", ((TextView) a.findViewById(R.id.renamedCyleLorMessage)).getText().toString());
        assertEquals("₹249", ((TextView) a.findViewById(R.id.cyleLorAmount)).getText().toString());
        assertEquals("Secured by your bank", ((TextView) a.findViewById(R.id.renamedCyleLorBankMessage)).getText().toString());

        EditText field = a.findViewById(R.id.renamedCyleLorField);
        field.setText("12");
        assertFalse(a.submitButton.isEnabled());
        field.setText("123456");
        assertTrue(a.submitButton.isEnabled());
        a.submitButton.performClick();

        PaymentsTestEnv.waitFor(a::isFinishing);
        paid.stop();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.getBooleanExtra("payment_status", false));
        assertEquals("trk_9001", result.getStringExtra("track_id"));
        String sent = paid.requests.get(paid.requests.size() - 1).getBody().readUtf8();
        assertTrue(sent, sent.contains("track_id=trk_9000") && sent.contains("otp=123456"));
    }

    @Test
    public void aRefusedCodeReturnsTheFailureWithItsStatus() throws Exception {
        String base = PaymentsTestEnv.init();
        System.setProperty(NetworkConfig.URL_PROPERTY, base);
        NativeOTPActivity a = start(base);
        ((EditText) a.findViewById(R.id.renamedCyleLorField)).setText("654321");
        a.submitButton.performClick();
        PaymentsTestEnv.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.hasExtra("payment_status"));
        assertFalse(result.getBooleanExtra("payment_status", true));
        assertEquals("Payment failed: wrong OTP", result.getStringExtra("message"));
    }

    @Test
    public void resendKeepsThePageOpenAndTakesTheNewTrackId() throws Exception {
        String base = PaymentsTestEnv.init();
        System.setProperty(NetworkConfig.URL_PROPERTY, base);
        NativeOTPActivity a = start(base);
        a.resendOtp();
        PaymentsTestEnv.waitFor(() -> a.viewModel.getResendOtpResponse().getValue() != null);
        assertEquals("A new code is on its way", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.renamedCyleLorField)).setText("4321");
        a.submitOtp();
        PaymentsTestEnv.waitFor(a::isFinishing);
        String sent = PaymentsTestEnv.server().requests.get(PaymentsTestEnv.server().requests.size() - 1).getBody().readUtf8();
        assertTrue(sent, sent.contains("track_id=trk_9002"));
    }
}
