/*
 * Observes a LiveData of integers and mirrors each value in an audio player bubble's cached child
 * views; the mode fixed at construction picks the role. In mode 0 each value is a playback state
 * code. It picks the play button's icon glyph and shows or hides the play button, stop button and
 * progress bar, and the same value is then given to a TouchConsumeListener on the seek bar. In
 * mode 1 each value becomes the seek bar's maximum. Views are looked up through findCachedView on
 * every change, and each view that is not found is skipped rather than failing.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.lifecycle.Observer;

import app.chat.bubble.AudioPlayerBubble;
import app.chat.bubble.TouchConsumeListener;
import app.resources2.ResourceHelper;

import com.zomato.chatsdk.chatuikit.R;
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class AudioPlayerStateObserver<T> implements Observer {
    /**
     * Held as Object and cast to AudioPlayerBubble at each use, so any other type fails with
     * ClassCastException on the first change.
     */
    public final Object playerView;
    // 0 observes the playback state, 1 observes the track length
    public final int mode;

    public AudioPlayerStateObserver(int mode, Object playerView) {
        this.mode = mode;
        this.playerView = playerView;
    }

    @Override
    public final void onChanged(Object item) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any mode other than 0 or 1 ends in throw null, which raises a
                // NullPointerException on every change.
                throw null;
            }
            Integer num2 = (Integer) item;
            SeekBar seekBar2 = (SeekBar) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.audio_player_seekbar);
            if (seekBar2 != null) {
                // Reached only when the seek bar exists; a null value throws here, and the seek
                // bar's maximum is left unchanged.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num2, "it");
                seekBar2.setMax(num2.intValue());
            }
            // Returning here keeps mode 1 away from the seek bar touch listener at the end, which
            // only mode 0 installs.
            return;
        } else {
            Integer num3 = (Integer) item;
            // State 1 sets the pause glyph on a visible play button and hides the stop button and
            // progress bar.
            if (num3 != null && num3.intValue() == 1) {
                AudioPlayerBubble audioPlayerBubble = (AudioPlayerBubble) this.playerView;
                int i = R.id.audio_player_play_button;
                TextView textView = (ZIconFontTextView) audioPlayerBubble.findCachedView(i);
                if (textView != null) {
                    Application context = ResourceHelper.context;
                    // The context is read only when the play button exists. If it was never set,
                    // this throws UninitializedPropertyAccessException and skips the rest of the
                    // update, including the touch listener at the end.
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    String h = context.getResources().getString(R.string.icon_font_mer_pause);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(h, "context.resources.getString(id)");
                    textView.setText(h);
                }
                AudioPlayerBubble audioPlayerBubble2 = (AudioPlayerBubble) this.playerView;
                AudioBubbleDataInterface audioBubbleDataInterface = audioPlayerBubble2.audioData;
                AudioPlayerBubble.Interaction interaction;
                // The interaction is told about the selected audio only when both the audio data
                // and the interaction are non-null; otherwise the call is skipped.
                if (!(audioBubbleDataInterface == null || (interaction = audioPlayerBubble2.getInteraction()) == null)) {
                    interaction.onAudioSelected(audioBubbleDataInterface);
                }
                TextView textView2 = (ZIconFontTextView) ((AudioPlayerBubble) this.playerView).findCachedView(i);
                if (textView2 != null) {
                    textView2.setVisibility(View.VISIBLE);
                }
                TextView textView3 = (ZIconFontTextView) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.audio_player_stop_button);
                if (textView3 != null) {
                    textView3.setVisibility(View.GONE);
                }
                ProgressBar progressBar = (ProgressBar) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.play_progress_bar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } else if (num3 == null || num3.intValue() != -2) {
                // Any other state, for example 0 or 2, sets the play glyph on a visible play
                // button and hides the stop button and progress bar.
                if (num3 == null || num3.intValue() != 99) {
                    AudioPlayerBubble audioPlayerBubble3 = (AudioPlayerBubble) this.playerView;
                    int i2 = R.id.audio_player_play_button;
                    TextView textView4 = (ZIconFontTextView) audioPlayerBubble3.findCachedView(i2);
                    if (textView4 != null) {
                        Application context = ResourceHelper.context;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String h2 = context.getResources().getString(R.string.icon_font_play);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(h2, "context.resources.getString(id)");
                        textView4.setText(h2);
                    }
                    TextView textView5 = (ZIconFontTextView) ((AudioPlayerBubble) this.playerView).findCachedView(i2);
                    if (textView5 != null) {
                        textView5.setVisibility(View.VISIBLE);
                    }
                    TextView textView6 = (ZIconFontTextView) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.audio_player_stop_button);
                    if (textView6 != null) {
                        textView6.setVisibility(View.GONE);
                    }
                    ProgressBar progressBar2 = (ProgressBar) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.play_progress_bar);
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(View.GONE);
                    }
                } else {
                    // State 99 is the only case that hides the play button and shows both the stop
                    // button and the progress bar; the hidden play button's text is still set to
                    // the square-box glyph.
                    AudioPlayerBubble audioPlayerBubble4 = (AudioPlayerBubble) this.playerView;
                    int i3 = R.id.audio_player_play_button;
                    TextView textView7 = (ZIconFontTextView) audioPlayerBubble4.findCachedView(i3);
                    if (textView7 != null) {
                        Application context = ResourceHelper.context;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String h3 = context.getResources().getString(R.string.icon_font_square_box);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(h3, "context.resources.getString(id)");
                        textView7.setText(h3);
                    }
                    TextView textView8 = (ZIconFontTextView) ((AudioPlayerBubble) this.playerView).findCachedView(i3);
                    if (textView8 != null) {
                        textView8.setVisibility(View.GONE);
                    }
                    TextView textView9 = (ZIconFontTextView) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.audio_player_stop_button);
                    if (textView9 != null) {
                        textView9.setVisibility(View.VISIBLE);
                    }
                    ProgressBar progressBar3 = (ProgressBar) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.play_progress_bar);
                    if (progressBar3 != null) {
                        progressBar3.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // State -2 sets the download glyph on a visible play button and hides the stop
                // button and progress bar.
                AudioPlayerBubble audioPlayerBubble5 = (AudioPlayerBubble) this.playerView;
                int i4 = R.id.audio_player_play_button;
                TextView textView10 = (ZIconFontTextView) audioPlayerBubble5.findCachedView(i4);
                if (textView10 != null) {
                    Application context = ResourceHelper.context;
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    String h4 = context.getResources().getString(R.string.icon_font_download);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(h4, "context.resources.getString(id)");
                    textView10.setText(h4);
                }
                TextView textView11 = (ZIconFontTextView) ((AudioPlayerBubble) this.playerView).findCachedView(i4);
                if (textView11 != null) {
                    textView11.setVisibility(View.VISIBLE);
                }
                TextView textView12 = (ZIconFontTextView) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.audio_player_stop_button);
                if (textView12 != null) {
                    textView12.setVisibility(View.GONE);
                }
                ProgressBar progressBar4 = (ProgressBar) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.play_progress_bar);
                if (progressBar4 != null) {
                    progressBar4.setVisibility(View.GONE);
                }
            }
        }
        // Every mode 0 value, including null, reaches this point, and each change installs a new
        // TouchConsumeListener built from it in place of the seek bar's previous touch listener.
        Integer num4 = (Integer) item;
        SeekBar seekBar3 = (SeekBar) ((AudioPlayerBubble) this.playerView).findCachedView(R.id.audio_player_seekbar);
        if (seekBar3 != null) {
            seekBar3.setOnTouchListener(new TouchConsumeListener(num4));
        }
    }
}
