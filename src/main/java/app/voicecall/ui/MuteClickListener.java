/*
 * Click handler that toggles mute on CallManager's current call, restyles the footer's
 * speakerButton view to show the new state, and reports the change as an analytics event. Without
 * a current call, only the haptic feedback happens.
 */
package app.voicecall.ui;

import android.view.View;

import app.resources3.ResourceUtils;
import app.voicecall.ui.views.CallViewHolder;

import com.twilio.voice.Call;
import com.zomato.voicecallsdk.CallActivity;
import com.zomato.voicecallsdk.R;
import com.zomato.voicecallsdk.helpers.CallManager;

import kotlin.jvm.internal.Intrinsics;

public final class MuteClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public final CallViewHolder viewHolder;

    public MuteClickListener(CallActivity callActivity, CallViewHolder callViewHolder) {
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
            // The value is read before mute() changes it, so true here means the call is about to
            // be muted. The icon then shows ic_mute_selected while muted and ic_mic while unmuted.
            callActivity.setCircleBackground(callViewHolder.footerControls.speakerButton, !call.isMuted(), true);
            if (call.isMuted()) {
                call.mute(false);
                callViewHolder.footerControls.speakerButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_mic));
            } else {
                call.mute(true);
                callViewHolder.footerControls.speakerButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_mute_selected));
            }
            // isMuted is read after the toggle, so the event names the new state: MUTE_ON right
            // after muting and MUTE_OFF right after unmuting.
            callManager.sendAnalyticsEvent(callActivity, (call.isMuted() ? CallManager.States.MUTE_ON : CallManager.States.MUTE_OFF).name(), null, null);
        }
    }
}
