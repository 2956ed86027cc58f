// Stand-in for the Twilio Voice SDK's Call (com.twilio:voice-android is not served from Maven
// Central). No media or signalling: a call only keeps its hold/mute flags and its listener, and
// ends when disconnect() is called. Only the members the app calls.
package com.twilio.voice;

import java.util.Set;

public class Call {
    public enum CallQualityWarning { HIGH_RTT, HIGH_JITTER, HIGH_PACKET_LOSS, LOW_MOS, CONSTANT_AUDIO_INPUT_LEVEL }

    public enum State { CONNECTING, RINGING, CONNECTED, RECONNECTING, DISCONNECTED }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);
        void onRinging(Call call);
        void onConnected(Call call);
        void onReconnecting(Call call, CallException callException);
        void onReconnected(Call call);
        void onDisconnected(Call call, CallException callException);
        default void onCallQualityWarningsChanged(Call call, Set<CallQualityWarning> currentWarnings,
                                                  Set<CallQualityWarning> previousWarnings) {
        }
    }

    private final String sid;
    private final String from;
    private final String to;
    private final Listener listener;
    private State state = State.CONNECTING;
    private boolean onHold;
    private boolean muted;

    Call(String sid, String from, String to, Listener listener) {
        this.sid = sid;
        this.from = from;
        this.to = to;
        this.listener = listener;
    }

    public String getSid() { return sid; }

    public String getFrom() { return from; }

    public String getTo() { return to; }

    public State getState() { return state; }

    public boolean isOnHold() { return onHold; }

    public boolean isMuted() { return muted; }

    public void hold(boolean hold) { if (state != State.DISCONNECTED) onHold = hold; }

    public void mute(boolean mute) { if (state != State.DISCONNECTED) muted = mute; }

    /** Ends the call once; the listener hears onDisconnected with no error. */
    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        state = State.DISCONNECTED;
        if (listener != null) listener.onDisconnected(this, null);
    }
}
