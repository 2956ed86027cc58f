/*
 * A LiveData Observer that pushes String values into an AudioInputBottomSheetChatSDKFragment held
 * as target. The kind fixed at construction picks the job: kind 0 writes the playing-time text,
 * kind 1 hands the value to the fragment's audioPlayerViewModel as its source, and kind 2 writes
 * the record_length view. Any other kind throws a NullPointerException on the first change. Each
 * branch reads the fragment's fields at call time, so a null field skips that update.
 */
package unnamed;

import android.widget.TextView;
import androidx.lifecycle.Observer;

import com.zomato.chatsdk.R;
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.chat.window.api.VoiceNoteController;

public final class AudioInputTextObserver<T> implements Observer {
    /**
     * Selects the branch in onChanged, and only 0, 1 and 2 are handled.
     */
    public final int kind;
    /**
     * Held as Object and cast to AudioInputBottomSheetChatSDKFragment in every branch, so any
     * other type fails with ClassCastException on the first change.
     */
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                String str = (String) obj;
                VoiceNoteController voiceNoteController = ((AudioInputBottomSheetChatSDKFragment) this.target).audioPlayerViewModel;
                if (voiceNoteController != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    voiceNoteController.setSource(str);
                }
            } else if (i == 2) {
                String str2 = (String) obj;
                AudioInputBottomSheetChatSDKFragment audioInputBottomSheetChatSDKFragment = (AudioInputBottomSheetChatSDKFragment) this.target;
                int i2 = R.id.record_length;
                // requireView throws IllegalStateException when the fragment has no view, so kind
                // 2 must only receive values while the view exists.
                TextView recordLengthView = (ZTextView) audioInputBottomSheetChatSDKFragment.requireView().findViewById(i2);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recordLengthView, "record_length");
                recordLengthView.setText(str2);
            } else {
                throw null;
            }
        } else {
            String str3 = (String) obj;
            TextView textView = ((AudioInputBottomSheetChatSDKFragment) this.target).playingTimeText;
            if (textView != null) {
                textView.setText(str3);
            }
        }
    }

    public AudioInputTextObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
