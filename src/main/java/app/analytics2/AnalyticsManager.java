/*
 * Process-wide holder that routes analytics events to whichever AnalyticsBridge has been assigned
 * to its public bridge field.
 */
package app.analytics2;

import android.content.Context;

public class AnalyticsManager {
    public static AnalyticsManager instance;
    public AnalyticsBridge bridge;
    public Context context;

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public boolean dispatchEvent(AnalyticEvent analyticEvent) {
        AnalyticsBridge analyticsBridge = this.bridge;
        // With no bridge set, the event is dropped and false tells the caller so.
        if (analyticsBridge == null) {
            return false;
        }
        analyticsBridge.dispatch(analyticEvent);
        return true;
    }

    public void reset() {
        AnalyticsBridge analyticsBridge = this.bridge;
        // Reset does nothing until a bridge is assigned.
        if (analyticsBridge != null) {
            analyticsBridge.clear();
        }
    }
}
