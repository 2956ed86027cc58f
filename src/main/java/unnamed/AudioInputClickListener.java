/*
 * Sends a click to one of two actions on the audio player of an
 * AudioInputBottomSheetChatSDKFragment, chosen by the variant given at construction: variant 0
 * skips to the previous item and variant 1 resumes playback.
 */
package unnamed;

import android.view.View;

import app.chat.window.api.VoiceNoteController;
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment;

public final class AudioInputClickListener implements View.OnClickListener {
    /** Selects which of the audio input buttons this listener handles. */
    public final int variant;
    /**
     * The AudioInputBottomSheetChatSDKFragment whose audioPlayerViewModel is read on every click.
     */
    public final Object target;

    public AudioInputClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i == 0) {
            VoiceNoteController voiceNoteController = ((AudioInputBottomSheetChatSDKFragment) this.target).audioPlayerViewModel;
            // A null controller makes the click do nothing.
            if (voiceNoteController != null) {
                voiceNoteController.skipToPrevious();
            }
        } else if (i == 1) {
            VoiceNoteController voiceNoteController2 = ((AudioInputBottomSheetChatSDKFragment) this.target).audioPlayerViewModel;
            if (voiceNoteController2 != null) {
                voiceNoteController2.resume();
            }
        } else {
            // Any variant other than 0 or 1 throws a NullPointerException, because throwing null
            // does so.
            throw null;
        }
    }
}
