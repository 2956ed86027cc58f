/*
 * Supplies event-ticket details to the shared payment flow: analytics for page load, tap and
 * success, request parameters, and cart type 1. readArguments copies the event id, the ticket
 * quantity and the trigger identifier from a Bundle. The tracking calls and parameter builders
 * read those values, so readArguments should run before them. A key that is missing leaves the
 * earlier value in place.
 */
package app.event.payment;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.cart.task.PaymentData;
import app.cart.task.PaymentHost;
import app.cart.task.PaymentViewModel;
import app.ui.error.PageTracker;

import com.application.zomato.red.data.NitroRedCartData;

import java.util.HashMap;

public class EventPaymentViewModel extends PaymentViewModel<PaymentData> {
  public EventPaymentViewModel(PaymentHost host) {
    super(host, new PaymentData());
  }

  @Override
  public void trackAction(String totalAmount, String tapTarget) {
    AnalyticsTracker.trackEvent(
        totalAmount, "event_payments_page", triggerIdentifier, "", tapTarget);
  }

  @Override
  public void onPageLoaded() {
    AnalyticsUtils.logEvent("EventPurchasePageLoaded");
    PageTracker.track("EventPaymentPageLoaded", String.valueOf(data.eventId));
  }

  @Override
  public void onPaymentSuccess() {
    PageTracker.track("ZEventPaymentPageSuccess", String.valueOf(data.eventId));
    AnalyticsUtils.logEvent("ZEventPaymentSuccess");
  }

  @Override
  public void onPurchaseButtonTapped() {
    AnalyticsTracker.trackEvent(
        "tapped_event_purchase_button",
        "event_payments_page",
        triggerIdentifier,
        "",
        "button_tap");
    AnalyticsUtils.logEvent("ZEventPaymentTapped");
  }

  @Override
  public void addEventParams(HashMap<String, String> body) {
    body.put("event_id", "" + data.eventId);
    body.put("ticket_quantity", data.ticketQuantity + "");
  }

  @Override
  public void addPaymentParams(HashMap<String, String> body) {
    // Payment parameters are the event parameters plus "amount". Numbers are sent as strings, so
    // event id 42 and quantity 3 become "42" and "3".
    addEventParams(body);
    body.put("amount", getAmount() + "");
  }

  @Override
  public void readArguments(Bundle args) {
    // A null Bundle leaves every field unchanged.
    if (args == null) return;

    if (args.containsKey("event_id")) {
      data.eventId = args.getInt("event_id");
    }

    if (args.containsKey("ticket_quantity")) {
      data.ticketQuantity = args.getInt("ticket_quantity");
    }

    if (args.containsKey("trigger_identifier")) {
      triggerIdentifier = args.getString("trigger_identifier");
    }
  }

  @Override
  public int getCartType() {
    // Under CartCalculateTask's mapping, 1 selects the events calculate-cart path, as any non-zero
    // type does.
    return 1;
  }

  @Override
  public String getPageName() {
    return "buy_events_page";
  }

  @Override
  public String getTitle(NitroRedCartData cart) {
    return cart.getHeading();
  }
}
