package payments.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payments.zomato.paymentkit.PaymentsTestEnv;

/** What the legacy payment-methods list asks the API for, by the page that opens it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsRequestTest {

    private static HttpUrl fetch(Bundle args) throws Exception {
        PaymentsTestEnv.init();
        int before = PaymentsTestEnv.server().requests.size();
        final boolean[] refreshed = {false};
        PaymentMethodsFragment presenter = new PaymentMethodsFragment("test", new PaymentMethodsFragment.PaymentMethodsHost() {
            @Override public void showProgress() {}
            @Override public void onRefresh() { refreshed[0] = true; }
        }, args);
        presenter.reload();
        PaymentsTestEnv.waitFor(() -> refreshed[0]);
        RecordedRequest request = PaymentsTestEnv.server().requests.get(before);
        return request.getRequestUrl();
    }

    /** A cart page pays with its own type; zero ids stay out and a missing is_delivery sends delivery. */
    @Test
    public void cartPageSendsItsPayTypeAndLeavesZeroIdsOut() throws Exception {
        Bundle args = new Bundle();
        args.putString("source", "order_cart_page");
        args.putInt("res_id", 5);
        args.putDouble("sub_total_amount", 250.0);
        HttpUrl url = fetch(args);
        assertEquals("DELIVERY", url.queryParameter("pay_type"));
        assertEquals("5", url.queryParameter("res_id"));
        assertEquals("250.0", url.queryParameter("sub_total"));
        assertEquals("delivery", url.queryParameter("order_type"));
        assertNull(url.queryParameter("city_id"));
        assertNull(url.queryParameter("accounts_page"));
    }

    /** Only the accounts page marks the request as its own; a delivery order says so. */
    @Test
    public void accountsPageMarksTheRequest() throws Exception {
        Bundle args = new Bundle();
        args.putString("source", "accounts_page");
        args.putBoolean("is_delivery", true);
        HttpUrl url = fetch(args);
        assertEquals("1", url.queryParameter("accounts_page"));
        assertEquals("delivery", url.queryParameter("order_type"));
        assertNull(url.queryParameter("res_id"));
    }
}
