/*
 * Holds one analytics event: a name, a map of parameters and two boolean flags. Callers fill in
 * the nested Builder's public fields, which start with defaults. build() then passes the builder's
 * current references into a new event, and toString renders all four values for logging.
 */
package app.analytics2;

import java.util.HashMap;

public class AnalyticEvent {
    public final boolean appsflyer;
    public final HashMap<String, Object> eventData;
    public final String eventName;
    public final boolean firebase;

    private AnalyticEvent(Builder builder) {
        this.eventName = builder.eventName;
        // The builder's own map is stored here, not a copy, so entries added to the builder's map
        // after build() also appear in the event.
        this.eventData = builder.eventData;
        this.firebase = builder.firebase;
        this.appsflyer = builder.appsflyer;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n ================= ZAnalyticEvent ========================\n");
        sb.append(" eventName ");
        sb.append(this.eventName);
        sb.append("\n");
        sb.append(" firebase = ");
        sb.append(this.firebase);
        sb.append("\n");
        sb.append(" appsflyer = ");
        sb.append(this.appsflyer);
        sb.append("\n");
        sb.append(" eventData = \n");
        HashMap<String, Object> hashMap = this.eventData;
        // eventData is null only if a caller set the builder field to null; in that case it prints
        // as nothing.
        sb.append(hashMap != null ? hashMap.toString() : "");
        sb.append("\n         =========        ");
        return sb.toString();
    }

    public static final class Builder {
        public boolean appsflyer = false;
        public HashMap<String, Object> eventData = new HashMap<>();
        public String eventName = "";
        public boolean firebase = false;

        private Builder() {
        }

        public AnalyticEvent build() {
            return new AnalyticEvent(this);
        }
    }
}
