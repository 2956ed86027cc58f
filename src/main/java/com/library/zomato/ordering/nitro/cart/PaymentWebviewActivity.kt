package com.library.zomato.ordering.nitro.cart

import android.content.Intent
import android.os.Bundle
import app.payments.upi.web.PaymentWebViewActivity

/**
 * The legacy order cart's bank page: the app's bank-page host, opened with the cart's bundle
 * (checkout_url, response_url, track_id, ...) and answering in the cart's result codes: 999 when
 * the page reached the payment's response URL (the order is then tracked, its payment read from
 * its status), 998 when the page was left before that (the order stays unpaid).
 */
class PaymentWebviewActivity : PaymentWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!intent.hasExtra(EXTRA_URL)) intent.putExtra(EXTRA_URL, intent.getStringExtra("checkout_url"))
        super.onCreate(savedInstanceState)
    }

    override fun finishWith(status: String) {
        setResult(if (status == "success") 999 else 998, Intent().putExtra("track_id", intent.getStringExtra(EXTRA_TRACK_ID)))
        finish()
    }
}
