/*
 * Builds immutable analytics events through a mutable Builder and hands them to AnalyticsTracker;
 * every builder string starts empty. setVar collects numbered extras in a map, and build folds
 * that map, plus any var6 already set, into one JSON string stored as var6 before the constructor
 * copies the builder's fields. JSON key names come from SerializedName; pageName and componentName
 * have no SerializedName or Expose annotation.
 */
package app.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsEvent {

  @SerializedName("ename")
  @Expose
  public final String eventName;
  
  @SerializedName("var1")
  @Expose
  public final String var1;

  @SerializedName("var2")
  @Expose
  public final String var2;
  
  @SerializedName("var3")
  @Expose
  public final String var3;

  @SerializedName("var4")
  @Expose
  public final String var4;

  @SerializedName("var5")
  @Expose
  public final String var5;

  @SerializedName("var6")
  @Expose
  public final String var6;

  @SerializedName("url")
  @Expose
  public final String url;

  @SerializedName("action")
  @Expose
  public final String action;

  /** The page and the screen class the event comes from, when the caller names them. */
  public final String pageName;
  public final String componentName;

  /**
   * Fields are public and can be assigned directly; var4, var5, url, action, pageName,
   * componentName and the table-booking fields have no setter, so that is the only way to set
   * them.
   */
  public static final class Builder {
    /**
     * Holds the extras added by setVar, keyed "var7" to "var21"; when it is non-empty, build
     * replaces var6 with its JSON.
     */
    public Map<String, String> params  = new HashMap<>();
    public String              eventName = "";
    public String              var1 = "";
    public String              var2 = "";
    public String              var3 = "";
    public String              var4 = "";
    public String              var5 = "";
    public String              var6 = "";
    public String              url = "";
    public String              action = "";
    public String              pageName = "";
    public String              componentName = "";
    /** A table booking's event: the table it is logged to, the booking, restaurant, provider and source. */
    public String              tableName = "";
    public String              orderId = "";
    public String              resId = "";
    public String              providerName = "";
    public String              source = "";

    private Builder() {
    }

    public Builder setEventName(@NonNull String value) {
      this.eventName = value;
      return this;
    }

    public Builder setVar1(@NonNull String value) {
      this.var1 = value;
      return this;
    }

    public Builder setVar2(@NonNull String value) {
      this.var2 = value;
      return this;
    }

    public Builder setVar3(@NonNull String value) {
      this.var3 = value;
      return this;
    }

    public Builder setVar6(@NonNull String value) {
      this.var6 = value;
      return this;
    }

    /**
     * Keeps the value only when 6 < n < 22 and the value is neither null nor empty: setVar(7, "x")
     * stores "var7", while setVar(6, "x") and setVar(22, "x") are ignored. Repeating an n
     * overwrites the earlier value.
     */
    public Builder setVar(int n, @androidx.annotation.Nullable String value) {
      if (n > 6 && n < 22 && !TextUtils.isEmpty(value)) {
        params.put("var" + n, value);
      }

      return this;
    }

    public AnalyticsEvent build() {
      // Extra variables are packed as JSON into var6
      if (!params.isEmpty()) {
        // A non-empty var6 joins the map under "var6", so setVar6("a") plus setVar(7, "b") yields
        // var6 holding both "var6":"a" and "var7":"b" in the map's iteration order. Because var6
        // is rewritten in place, a second build on the same builder nests the first JSON under
        // "var6".
        if (!TextUtils.isEmpty(var6)) {
          params.put("var6", var6);
        }

        var6 = new JSONObject(params).toString();
      }
      
      return new AnalyticsEvent(this);
    }
  
    /**
     * Goes through build, so it rewrites this builder's var6 just as build does, then passes the
     * event to AnalyticsTracker.sendEvent with an empty second argument.
     */
    public void send() {
      AnalyticsTracker.sendEvent(this.build(), "");
    }
  }
  
  /**
   * Copies fields one by one; params and the table-booking fields are not copied, so extras reach
   * the event only through var6.
   */
  private AnalyticsEvent(Builder builder) {
    eventName = builder.eventName;
    var1      = builder.var1;
    var2      = builder.var2;
    var3      = builder.var3;
    var4      = builder.var4;
    var5      = builder.var5;
    pageName  = builder.pageName;
    componentName = builder.componentName;
    var6      = builder.var6;
    url = builder.url;
    action = builder.action;
  }
  
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The result has only a name and var1; every other field stays empty, and var6 stays empty
   * because no extras were added.
   */
  public static AnalyticsEvent create(String eventName, String var1) {
    return AnalyticsEvent.builder()
                         .setEventName(eventName)
                         .setVar1(var1)
                         .build();
  }
}
