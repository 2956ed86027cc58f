/*
 * Keeps an audio-input bottom sheet's views in step with integer values pushed to an androidx
 * lifecycle Observer, with mode choosing what the value means. Mode 0 maps a recording state onto
 * which record controls, the example text, rootLayout and the submit button are shown. Mode 1 maps
 * a playback state onto the play button's icon glyph, the visibility of the play button, stop
 * button and progress bar, and the seek bar's touch filter. Mode 2 copies the value into the seek
 * bar's maximum. Each change is applied straight to the fragment held in target, so that
 * fragment's view must exist whenever a value arrives.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.feedback.listeners.TouchValueFilter;
import app.resources2.ResourceHelper;
import com.zomato.chatsdk.R;
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import kotlin.jvm.internal.Intrinsics;

public final class AudioInputStateObserver<T> implements Observer<T> {
    // 0: recording state, 1: playback state, 2: seek bar maximum
    public final int mode;
    /**
     * The fragment whose views are changed; every mode casts it to
     * AudioInputBottomSheetChatSDKFragment, so any other object fails with a ClassCastException on
     * the first change.
     */
    public final Object target;

    /**
     * Stores mode and target without checks; a bad mode or target only shows up when onChanged
     * runs.
     */
    public AudioInputStateObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * A mode other than 0, 1 or 2 is accepted at
     * construction but throws a NullPointerException on the first change.
     */
    @Override
    public final void onChanged(T t) {
        int i = this.mode;
        if (i == 0) {
            // A null value matches none of the mode 0 branches and leaves every view as it was; so
            // does any value other than 0, 1 and 2.
            Integer num = (Integer) t;
            // State 1 shows the whole recording block, including the length counter and help text,
            // and keeps the example text visible, while rootLayout and the submit button are
            // hidden.
            if (num != null && num.intValue() == 1) {
                // requireView throws IllegalStateException when the fragment has no view, and each
                // checkNotNullExpressionValue throws if the id is not found in that view; both
                // hold for every lookup below.
                ViewGroup viewGroup = (ConstraintLayout) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.recordLayout);
                Intrinsics.checkNotNullExpressionValue(viewGroup, "recordLayout");
                viewGroup.setVisibility(View.VISIBLE);
                TextView textView = (ZIconFontTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.recordLayout_mic_icon);
                Intrinsics.checkNotNullExpressionValue(textView, "recordLayout_mic_icon");
                textView.setVisibility(View.VISIBLE);
                TextView textView2 = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.record_length);
                Intrinsics.checkNotNullExpressionValue(textView2, "record_length");
                textView2.setVisibility(View.VISIBLE);
                TextView textView3 = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.record_help_text);
                Intrinsics.checkNotNullExpressionValue(textView3, "record_help_text");
                textView3.setVisibility(View.VISIBLE);
                // rootLayout is a field on the fragment that may be null, so it is only changed
                // when present.
                ViewGroup viewGroup2 = ((AudioInputBottomSheetChatSDKFragment) this.target).rootLayout;
                if (viewGroup2 != null) {
                    viewGroup2.setVisibility(View.GONE);
                }
                ZTextView zTextView = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.exampleText);
                Intrinsics.checkNotNullExpressionValue(zTextView, "exampleText");
                zTextView.setVisibility(View.VISIBLE);
                // Unlike the checked lookups above, a submit button missing from the view is
                // skipped instead of raising an exception.
                Button submitButton = (ZButton) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.audioSubmitButton);
                if (submitButton != null) {
                    submitButton.setVisibility(View.GONE);
                }
            } else if (num == null || num.intValue() != 0) {
                // State 2 reverses state 1: the recording block and example text are hidden, and
                // rootLayout and the submit button are shown.
                if (num != null && num.intValue() == 2) {
                    ViewGroup viewGroup3 = (ConstraintLayout) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.recordLayout);
                    Intrinsics.checkNotNullExpressionValue(viewGroup3, "recordLayout");
                    viewGroup3.setVisibility(View.GONE);
                    TextView textView4 = (ZIconFontTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.recordLayout_mic_icon);
                    Intrinsics.checkNotNullExpressionValue(textView4, "recordLayout_mic_icon");
                    textView4.setVisibility(View.GONE);
                    TextView textView5 = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.record_length);
                    Intrinsics.checkNotNullExpressionValue(textView5, "record_length");
                    textView5.setVisibility(View.GONE);
                    TextView textView6 = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.record_help_text);
                    Intrinsics.checkNotNullExpressionValue(textView6, "record_help_text");
                    textView6.setVisibility(View.GONE);
                    ViewGroup viewGroup4 = ((AudioInputBottomSheetChatSDKFragment) this.target).rootLayout;
                    if (viewGroup4 != null) {
                        viewGroup4.setVisibility(View.VISIBLE);
                    }
                    ZTextView zTextView2 = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.exampleText);
                    Intrinsics.checkNotNullExpressionValue(zTextView2, "exampleText");
                    zTextView2.setVisibility(View.GONE);
                    Button submitButton2 = (ZButton) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.audioSubmitButton);
                    if (submitButton2 != null) {
                        submitButton2.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // State 0 keeps the record layout and mic icon visible but hides the length
                // counter and help text, so it differs from state 1 only in those two views.
                ViewGroup viewGroup5 = (ConstraintLayout) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.recordLayout);
                Intrinsics.checkNotNullExpressionValue(viewGroup5, "recordLayout");
                viewGroup5.setVisibility(View.VISIBLE);
                TextView textView7 = (ZIconFontTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.recordLayout_mic_icon);
                Intrinsics.checkNotNullExpressionValue(textView7, "recordLayout_mic_icon");
                textView7.setVisibility(View.VISIBLE);
                TextView textView8 = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.record_length);
                Intrinsics.checkNotNullExpressionValue(textView8, "record_length");
                textView8.setVisibility(View.GONE);
                TextView textView9 = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.record_help_text);
                Intrinsics.checkNotNullExpressionValue(textView9, "record_help_text");
                textView9.setVisibility(View.GONE);
                ViewGroup viewGroup6 = ((AudioInputBottomSheetChatSDKFragment) this.target).rootLayout;
                if (viewGroup6 != null) {
                    viewGroup6.setVisibility(View.GONE);
                }
                ZTextView zTextView3 = (ZTextView) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.exampleText);
                Intrinsics.checkNotNullExpressionValue(zTextView3, "exampleText");
                zTextView3.setVisibility(View.VISIBLE);
                Button submitButton3 = (ZButton) ((AudioInputBottomSheetChatSDKFragment) this.target).requireView().findViewById(R.id.audioSubmitButton);
                if (submitButton3 != null) {
                    submitButton3.setVisibility(View.GONE);
                }
            }
        } else if (i == 1) {
            // Values are tested in the order 1, -2, 99; anything else, null included, falls
            // through to the plain play glyph.
            Integer num2 = (Integer) t;
            if (num2 == null || num2.intValue() != 1) {
                if (num2 == null || num2.intValue() != -2) {
                    if (num2 == null || num2.intValue() != 99) {
                        // Default case: the play glyph is set and the play button is shown, while
                        // the stop button and progress bar are hidden.
                        TextView textView10 = ((AudioInputBottomSheetChatSDKFragment) this.target).playButton;
                        if (textView10 != null) {
                            int icon_font_play = com.zomato.chatsdk.chatuikit.R.string.icon_font_play;
                            // ResourceHelper.context is read on every change; if it is null,
                            // UninitializedPropertyAccessException is thrown, but only when the
                            // play button exists, because the read sits inside that null check.
                            Application application = ResourceHelper.context;
                            if (application != null) {
                                String string = application.getResources().getString(icon_font_play);
                                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(id)");
                                textView10.setText(string);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        }
                        TextView textView11 = ((AudioInputBottomSheetChatSDKFragment) this.target).playButton;
                        if (textView11 != null) {
                            textView11.setVisibility(View.VISIBLE);
                        }
                        TextView textView12 = ((AudioInputBottomSheetChatSDKFragment) this.target).stopButton;
                        if (textView12 != null) {
                            textView12.setVisibility(View.GONE);
                        }
                        ProgressBar progressBar = ((AudioInputBottomSheetChatSDKFragment) this.target).progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        // State 99 sets the square glyph on the play button but hides that button,
                        // and shows the stop button and progress bar instead.
                        TextView textView13 = ((AudioInputBottomSheetChatSDKFragment) this.target).playButton;
                        if (textView13 != null) {
                            int icon_font_square_box = com.zomato.chatsdk.chatuikit.R.string.icon_font_square_box;
                            Application application2 = ResourceHelper.context;
                            if (application2 != null) {
                                String string2 = application2.getResources().getString(icon_font_square_box);
                                Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getString(id)");
                                textView13.setText(string2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        }
                        TextView textView14 = ((AudioInputBottomSheetChatSDKFragment) this.target).playButton;
                        if (textView14 != null) {
                            textView14.setVisibility(View.GONE);
                        }
                        TextView textView15 = ((AudioInputBottomSheetChatSDKFragment) this.target).stopButton;
                        if (textView15 != null) {
                            textView15.setVisibility(View.VISIBLE);
                        }
                        ProgressBar progressBar2 = ((AudioInputBottomSheetChatSDKFragment) this.target).progressBar;
                        if (progressBar2 != null) {
                            progressBar2.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // State -2 sets the download glyph and uses the same visibility as the default
                    // case.
                    TextView textView16 = ((AudioInputBottomSheetChatSDKFragment) this.target).playButton;
                    if (textView16 != null) {
                        int icon_font_download = com.zomato.chatsdk.chatuikit.R.string.icon_font_download;
                        Application application3 = ResourceHelper.context;
                        if (application3 != null) {
                            String string3 = application3.getResources().getString(icon_font_download);
                            Intrinsics.checkNotNullExpressionValue(string3, "context.resources.getString(id)");
                            textView16.setText(string3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }
                    TextView textView17 = ((AudioInputBottomSheetChatSDKFragment) this.target).playButton;
                    if (textView17 != null) {
                        textView17.setVisibility(View.VISIBLE);
                    }
                    TextView textView18 = ((AudioInputBottomSheetChatSDKFragment) this.target).stopButton;
                    if (textView18 != null) {
                        textView18.setVisibility(View.GONE);
                    }
                    ProgressBar progressBar3 = ((AudioInputBottomSheetChatSDKFragment) this.target).progressBar;
                    if (progressBar3 != null) {
                        progressBar3.setVisibility(View.GONE);
                    }
                }
            } else {
                // State 1 sets the pause glyph and keeps the play button visible, with the stop
                // button and progress bar hidden.
                TextView textView19 = ((AudioInputBottomSheetChatSDKFragment) this.target).playButton;
                if (textView19 != null) {
                    int icon_font_mer_pause = com.zomato.chatsdk.chatuikit.R.string.icon_font_mer_pause;
                    Application application4 = ResourceHelper.context;
                    if (application4 != null) {
                        String string4 = application4.getResources().getString(icon_font_mer_pause);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(id)");
                        textView19.setText(string4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                TextView textView20 = ((AudioInputBottomSheetChatSDKFragment) this.target).playButton;
                if (textView20 != null) {
                    textView20.setVisibility(View.VISIBLE);
                }
                TextView textView21 = ((AudioInputBottomSheetChatSDKFragment) this.target).stopButton;
                if (textView21 != null) {
                    textView21.setVisibility(View.GONE);
                }
                ProgressBar progressBar4 = ((AudioInputBottomSheetChatSDKFragment) this.target).progressBar;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(View.GONE);
                }
            }
            // Runs after every playback state, null included, and replaces any earlier touch
            // listener with a TouchValueFilter built from the current value.
            SeekBar seekBar3 = ((AudioInputBottomSheetChatSDKFragment) this.target).seekBar;
            if (seekBar3 != null) {
                seekBar3.setOnTouchListener(new TouchValueFilter(num2));
            }
        } else if (i == 2) {
            Integer num3 = (Integer) t;
            // Mode 2 sets the bar's range from the value; for example, an emitted 30000 lets
            // progress run from 0 to 30000.
            SeekBar seekBar = ((AudioInputBottomSheetChatSDKFragment) this.target).seekBar;
            if (seekBar != null) {
                // A null value throws here only when the seek bar exists; when seekBar is null,
                // the value is ignored.
                Intrinsics.checkNotNullExpressionValue(num3, "it");
                seekBar.setMax(num3.intValue());
            }
        } else {
            throw null;
        }
    }
}
