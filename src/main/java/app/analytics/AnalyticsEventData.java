/*
 * Holds an analytics event's name, six plain variables and a source; all start as empty strings in
 * a Builder whose fields are assigned directly. build copies them into an immutable instance, and
 * send passes that instance to AnalyticsTracker.sendEventData; unlike AnalyticsEvent, nothing is
 * packed into var6.
 */
package app.analytics;

import app.analytics.AnalyticsTracker;

public class AnalyticsEventData {

  public final String eventName;
  public final String var1;
  public final String var2;
  public final String var3;
  public final String var4;
  public final String var5;
  public final String var6;
  /** The screen or flow the event came from. */
  public final String source;
  
  public static final class Builder {
    public String eventName = "";
    public String var1 = "";
    public String var2 = "";
    public String var3 = "";
    public String var4 = "";
    public String var5 = "";
    public String var6 = "";
    public String source = "";

    private Builder() {
    }
    
    public AnalyticsEventData build() {
      return new AnalyticsEventData(this);
    }
    
    /**
     * Each call builds a fresh instance and leaves the builder unchanged, so it can be sent again.
     */
    public void send() {
      AnalyticsTracker.sendEventData(this.build());
    }
  }
  
  private AnalyticsEventData(Builder builder) {
    eventName = builder.eventName;
    var1      = builder.var1;
    var2      = builder.var2;
    var3      = builder.var3;
    var4      = builder.var4;
    var5      = builder.var5;
    var6      = builder.var6;
    source    = builder.source;
  }
  
  public static Builder builder() {
    return new Builder();
  }
}
