/*
 * Click handler that ends the call through CallManager and stops the on-screen call timer, after
 * haptic feedback. The timer is stopped only after endCall returns, and the activity is left open.
 */
package app.voicecall.ui;

import android.view.View;
import android.widget.Chronometer;

import app.voicecall.ui.views.CallViewHolder;

import com.zomato.voicecallsdk.CallActivity;
import com.zomato.voicecallsdk.helpers.CallManager;

import kotlin.jvm.internal.Intrinsics;

public final class EndCallClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public EndCallClickListener(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public final void onClick(View view) {
        CallActivity callActivity = this.activity;
        int i = CallActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(callActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        callActivity.giveHapticFeedback(view);
        CallManager callManager = CallManager.INSTANCE;
        callManager.endCall(callActivity);
        // getBinding can return null. In that case, or when the binding has no chronometer, the
        // call is still ended but no timer is stopped.
        CallViewHolder callViewHolder = callActivity.getBinding();
        Chronometer chronometer = callViewHolder == null ? null : callViewHolder.timerChronometer;
        if (chronometer != null) {
            chronometer.stop();
        }
    }
}
