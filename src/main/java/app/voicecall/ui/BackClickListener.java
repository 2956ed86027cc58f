/*
 * Click handler for the call screen's back control. It gives haptic feedback on the tapped view
 * and then hands over to the activity's own onBackPressed handling, so back behaves the same as
 * the system back key.
 */
package app.voicecall.ui;

import android.view.View;

import com.zomato.voicecallsdk.CallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public BackClickListener(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public final void onClick(View view) {
        CallActivity callActivity = this.activity;
        int i = CallActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(callActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        callActivity.giveHapticFeedback(view);
        callActivity.onBackPressed();
    }
}
