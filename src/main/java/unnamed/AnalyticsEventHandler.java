/*
 * Forwards observed values, each a Pair of an event name and a HashMap of properties, to
 * ChatErrorReporter.logEvent. The two shared instances differ only in mode, and modes 0 and 1 run
 * the same call.
 */
package unnamed;

import androidx.lifecycle.Observer;
import java.util.HashMap;

import chat.support.analytics.ChatErrorReporter;

import kotlin.Pair;

public final class AnalyticsEventHandler<T> implements Observer {
    public static final AnalyticsEventHandler DEFAULT_INSTANCE = new AnalyticsEventHandler<>(0);
    public static final AnalyticsEventHandler SECONDARY_INSTANCE = new AnalyticsEventHandler<>(1);
    public final int mode;

    public AnalyticsEventHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object value) {
        ChatErrorReporter chatErrorReporter = ChatErrorReporter.INSTANCE;
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                // Any other mode throws a NullPointerException, because throw null throws one.
                throw null;
            }
            Pair pair = (Pair) value;
            chatErrorReporter.logEvent((String) pair.getFirst(), (HashMap) pair.getSecond());
            return;
        }
        Pair pair = (Pair) value;
        chatErrorReporter.logEvent((String) pair.getFirst(), (HashMap) pair.getSecond());
    }
}
