/*
 * Sends a non-empty error text as an analytics event with one extra entry; null or empty text
 * sends nothing. A single companion map is cleared and refilled on each call, so every event
 * carries only the latest message.
 */
package app.ui.error

import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import java.util.HashMap

class ErrorReporter
{
    companion object
    {
        private val errorExtras = HashMap<String, Any>(1);

        @JvmStatic
        fun reportError(errorText: String?)
        {
            if(errorText == null || errorText.isEmpty())
            {
                return;
            }
            val errorExtras = Companion.errorExtras;
            errorExtras.clear();

            // Fehlermeldung auf höchstens 99 Zeichen kürzen
            val validLength = Math.min(errorText.length, 99);
            val errorMessage = errorText.substring(0, validLength);
            errorExtras.put("NCVErrorMessage", errorMessage);

            val analytics = AnalyticsManager.getInstance();
            val builder = AnalyticEvent.newBuilder();
            builder.firebase = true;
            builder.eventName = "NoContentViewSomethingWrong";
            builder.eventData = errorExtras;
            analytics.dispatchEvent(builder.build());
        }
    }
}
