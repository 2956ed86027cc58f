/*
 * Click handler for declining a call. It gives haptic feedback, asks CallManager to reject the
 * call with the activity as context, and then finishes the activity so the call screen closes.
 */
package app.voicecall.ui;

import android.view.View;

import com.zomato.voicecallsdk.CallActivity;
import com.zomato.voicecallsdk.helpers.CallManager;

import kotlin.jvm.internal.Intrinsics;

public final class HangUpClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public HangUpClickListener(CallActivity callActivity) {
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
        callManager.reject(callActivity);
        callActivity.finish();
    }
}
