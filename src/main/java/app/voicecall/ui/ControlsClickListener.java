/*
 * Click handler that gives haptic feedback and then puts the call activity into its ongoing-call
 * state with setOngoingCall(true). It only ever passes true, so this handler cannot switch that
 * state back off.
 */
package app.voicecall.ui;

import android.view.View;

import com.zomato.voicecallsdk.CallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ControlsClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public ControlsClickListener(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public final void onClick(View view) {
        CallActivity callActivity = this.activity;
        int i = CallActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(callActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        callActivity.giveHapticFeedback(view);
        callActivity.setOngoingCall(true);
    }
}
