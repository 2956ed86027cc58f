/*
 * Click handler that switches the call's audio route between earpiece and speakerphone through
 * CallManager and then announces the result inside the app. After haptic feedback it selects the
 * opposite of CallManager.selectedAudioType, reads back the device CallManager holds as selected,
 * and sends a local CALL_AUDIO_DEVICE_UPDATE broadcast carrying that device's name under
 * SELECTED_AUDIO_TYPE.
 */
package app.voicecall.ui;

import android.content.Intent;
import android.view.View;

import com.twilio.audioswitch.AudioDevice;
import com.zomato.voicecallsdk.CallActivity;
import com.zomato.voicecallsdk.helpers.CallManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AudioRouteClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public AudioRouteClickListener(CallActivity callActivity) {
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
        Intrinsics.checkNotNullParameter(callActivity, "context");
        String audioType = null;
        // toggle between earpiece and speakerphone
        callManager.selectAudioDevice(callActivity, Intrinsics.areEqual(CallManager.selectedAudioType, "Earpiece") ? "Speakerphone" : "Earpiece");
        // The selection above moves to speakerphone only when the current type is exactly
        // "Earpiece", and to earpiece for any other value, null included. The device is read back
        // afterwards so the broadcast reports what CallManager now holds.
        AudioDevice audioDevice2 = CallManager.selectedAudioDevice;
        Intrinsics.stringPlus("CURRENT DEVICE: ", audioDevice2 == null ? null : audioDevice2.getName());
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(callActivity);
        Intent intent = new Intent("CALL_AUDIO_DEVICE_UPDATE");
        AudioDevice audioDevice3 = CallManager.selectedAudioDevice;
        if (audioDevice3 != null) {
            audioType = audioDevice3.getName();
        }
        // With no selected device the broadcast still names Earpiece, so receivers never get a
        // null extra.
        if (audioType == null) {
            audioType = "Earpiece";
        }
        intent.putExtra("SELECTED_AUDIO_TYPE", audioType);
        broadcaster.sendBroadcast(intent);
    }
}
