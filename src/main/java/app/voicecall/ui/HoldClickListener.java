package app.voicecall.ui;

import android.view.View;

import app.voicecall.ui.views.CallViewHolder;

import com.twilio.voice.Call;
import com.zomato.voicecallsdk.CallActivity;
import com.zomato.voicecallsdk.helpers.CallManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles hold on CallManager's current call and updates the hold button's circle background to
 * match. When no call exists, only the haptic feedback happens.
 */
public final class HoldClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public final CallViewHolder viewHolder;

    public HoldClickListener(CallActivity callActivity, CallViewHolder callViewHolder) {
        this.activity = callActivity;
        this.viewHolder = callViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CallActivity callActivity = this.activity;
        CallViewHolder callViewHolder = this.viewHolder;
        int i = CallActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(callActivity, "this$0");
        Intrinsics.checkNotNullParameter(callViewHolder, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        callActivity.giveHapticFeedback(view);
        CallManager callManager = CallManager.INSTANCE;
        Call call = CallManager.call;
        if (call != null) {
            // The background is computed from !isOnHold() before hold() changes the state, so it
            // reflects the state the call is about to enter: a call not on hold gets true and is
            // then held.
            callActivity.setCircleBackground(callViewHolder.footerControls.holdButton, !call.isOnHold(), true);
            if (call.isOnHold()) {
                call.hold(false);
            } else {
                call.hold(true);
            }
        }
    }
}
