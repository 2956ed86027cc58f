/*
 * Runnable that writes one UI event line, built from a UI type, an event type and a message, to
 * the Crashlytics log when ZCrashLogger.isLoggable accepts the message.
 */
package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zomato.commons.logging.ZCrashLogger;

public final class LogUiEventTask implements Runnable {
    public final ZCrashLogger.UI_TYPE uiType;
    public final ZCrashLogger.UI_EVENT_TYPE eventType;
    public final String message;

    public LogUiEventTask(ZCrashLogger.UI_TYPE uiType, ZCrashLogger.UI_EVENT_TYPE eventType, String message) {
        this.uiType = uiType;
        this.eventType = eventType;
        this.message = message;
    }

    @Override public final void run() {
        // The line is formatted before the check, so it is built even when nothing is logged; a
        // null part prints as "null", so a null uiType gives a line starting "null | ".
        String log = String.format("%s | %s | %s", uiType, eventType, message);
        // Only the message, not the two type fields, decides whether the line is logged.
        if (ZCrashLogger.isLoggable(message)) {
            FirebaseCrashlytics.getInstance().log(log);
        }
    }
}
