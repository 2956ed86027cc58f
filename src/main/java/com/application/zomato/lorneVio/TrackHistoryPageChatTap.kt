/*
 * Each invoke sends a new AnalyticsEvent named gold_history_chat_tap that carries no variables.
 */
package com.application.zomato.lorneVio

import app.analytics.AnalyticsEvent

object TrackHistoryPageChatTap : Function0<Unit> {

    override fun invoke() {
        val analyticsEvent = AnalyticsEvent.builder();
        analyticsEvent.eventName = "gold_history_chat_tap"
        analyticsEvent.send();
    }


}
