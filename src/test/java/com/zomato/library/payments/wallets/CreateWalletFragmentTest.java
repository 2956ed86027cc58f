/*
 * Links a wallet through CreateWalletFragment hosted in a bare activity. On start the fragment
 * asks for a link and keeps the returned reference id in authReferenceId. The page then describes
 * where the code was sent, and the proceed button is enabled only once a code is typed. Proceeding
 * posts the reference id with the typed code, and the host finishes with the linked ZWallet and a
 * toast.
 */
package com.zomato.library.payments.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.http.NetworkConfig;
import com.zomato.library.payments.R;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import payments.zomato.paymentkit.PaymentsTestEnv;
import payments.zomato.paymentkit.wallets.ZWallet;

@RunWith(RobolectricTestRunner.class)
public class CreateWalletFragmentTest {

    @Test
    public void linksAWalletWithTheCodeItSends() throws Exception {
        // The value init returns is set under NetworkConfig.URL_PROPERTY before the fragment
        // exists.
        System.setProperty(NetworkConfig.URL_PROPERTY, PaymentsTestEnv.init());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateWalletFragment f = new CreateWalletFragment();
        Bundle args = new Bundle();
        args.putSerializable("linkwalletmodel", new LinkWalletModel("paytm", "Paytm", "asha@example.com", "9876543210"));
        f.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view exists before the waits
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();

        // Waits for the first request's answer; its reference id is needed for the later post.
        PaymentsTestEnv.waitFor(() -> "ref_paytm_42".equals(f.authReferenceId));
        View root = f.requireView();
        TextView desc = root.findViewById(R.id.ntv_page_desc);
        assertEquals(View.VISIBLE, desc.getVisibility());
        // The text is built from the wallet's display name and the phone number in the model.
        assertEquals("Enter the code Paytm sent to 9876543210", desc.getText().toString());

        // no code typed: cannot proceed
        assertFalse(f.proceedButton.isEnabled());
        f.otpEditText.setText("123456");
        assertTrue(f.proceedButton.isEnabled());
        f.proceedButton.performClick();

        PaymentsTestEnv.waitFor(host::isFinishing);
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        ZWallet wallet = (ZWallet) shadowOf(host).getResultIntent().getSerializableExtra("linked_wallet");
        // The id 42 comes from the link answer, the same number as in the reference id.
        assertEquals(42L, wallet.getWallet_id());
        assertEquals("Paytm linked", ShadowToast.getTextOfLatestToast());
        String sent = PaymentsTestEnv.server().requests.get(PaymentsTestEnv.server().requests.size() - 1).getBody().readUtf8();
        // The post carries the reference id from the first answer together with the typed code.
        assertTrue(sent, sent.contains("auth_reference_id=ref_paytm_42") && sent.contains("auth_code=123456"));
    }
}
