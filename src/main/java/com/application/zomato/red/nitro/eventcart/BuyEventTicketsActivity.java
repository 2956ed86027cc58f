/*
 * Supplies the event ticket checkout screen on a shared cart activity: it creates one event
 * payment view model on first request, returns a title from string resources, and sets the
 * tracking source on every start.
 */
package com.application.zomato.red.nitro.eventcart;

import app.client.application.red.nitro.cart.BaseCartActivity;
import app.event.payment.EventPaymentViewModel;
import app.commons.analytics.tracking.source.SourceTracker;
import app.resources3.ResourceUtils;
import app.order.sdk.library.cart.payment.viewmodel.CartPaymentViewModel;

public class BuyEventTicketsActivity extends BaseCartActivity {
    @Override
    public CartPaymentViewModel getPaymentViewModel() {
        // Created on the first call and reused after that, so every caller gets the same payment
        // view model instance.
        if (this.prepaidDiscountViewModel == null) {
            this.prepaidDiscountViewModel = new EventPaymentViewModel(this);
        }
        return this.prepaidDiscountViewModel;
    }

    @Override
    public String getPageTitle() {
        return ResourceUtils.getString(2131824337);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart on each start, so returning to this screen sets the shared
        // source again.
        SourceTracker.getInstance().source = "ZEVENTS";
    }
}
