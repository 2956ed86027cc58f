// Stand-in for the Twilio Voice SDK's CallInvite (the SDK is not served from Maven Central): the
// invite carried by a push message. accept() hands back a Call bound to the listener; reject()
// only marks the invite. Only the members the app calls.
package com.twilio.voice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the Twilio Voice SDK, accept() connects nothing, so its Call stays CONNECTING with no
 * listener callback, and reject() has an empty body where the SDK declines the call with Twilio.
 */
public class CallInvite implements Parcelable {
    private final String callSid;
    private final String from;
    private final String to;
    private final Map<String, String> customParameters;

    public CallInvite(String callSid, String from, String to, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.from = from;
        this.to = to;
        this.customParameters = customParameters == null ? new HashMap<>() : customParameters;
    }

    public String getCallSid() { return callSid; }

    public String getFrom() { return from; }

    public String getTo() { return to; }

    public Map<String, String> getCustomParameters() { return customParameters; }

    public Call accept(Context context, Call.Listener listener) {
        return new Call(callSid, from, to, listener);
    }

    public void reject(Context context) {
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callSid);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeInt(customParameters.size());
        for (Map.Entry<String, String> e : customParameters.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            String sid = in.readString();
            String from = in.readString();
            String to = in.readString();
            int n = in.readInt();
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < n; i++) params.put(in.readString(), in.readString());
            return new CallInvite(sid, from, to, params);
        }

        @Override
        public CallInvite[] newArray(int size) { return new CallInvite[size]; }
    };
}
