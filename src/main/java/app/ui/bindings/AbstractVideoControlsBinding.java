/*
 * Base binding type for a video controls overlay. It holds mute, next, previous, rewind, settings
 * and fullscreen buttons, a seek bar, time text, top and bottom bars, a scrim, containers and an
 * included base video binding. Besides these view references it keeps a mutable view model, and
 * each subclass supplies how that model is handled through the abstract setter. The constructor
 * stores the views and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public abstract class AbstractVideoControlsBinding extends ViewDataBinding {

  /**
   * Unlike the view fields, this one is not final and may be null. setViewModel is the declared
   * way to change it, and its behaviour is left to the subclass.
   */
  @Nullable
  public VideoAllControlsType1VM viewModel;
  /**
   * Marked nullable, unlike every other view field here, so reads need a null check.
   */
  @Nullable
  public final ZIconFontTextView fullscreenButton;

  @NonNull
  public final VideoBaseBinding includedBinding;

  @NonNull
  public final ZIconFontTextView muteButton;

  @NonNull
  public final ZIconFontTextView nextButton;

  @NonNull
  public final ZIconFontTextView previousButton;

  @NonNull
  public final View scrim;

  @NonNull
  public final ZIconFontTextView settingsButton;

  @NonNull
  public final ZIconFontTextView rewindButton;

  @NonNull
  public final View topBar;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ZExoSeekbar seekBar;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final ZTextView timeText;

      public abstract void setViewModel(@Nullable VideoAllControlsType1VM viewModel);

  public static final int ROTATION_0 = 0;

  /**
   * Parameters arrive in a different order from the field declarations, starting with rewindButton
   * and ending with bottomContainer, and each is assigned by name.
   */
  public AbstractVideoControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZIconFontTextView rewindButton, View topBar, View bottomBar, ConstraintLayout controlsContainer,
      ZIconFontTextView fullscreenButton, ZIconFontTextView nextButton,
      ZIconFontTextView previousButton, VideoBaseBinding includedBinding,
      ZIconFontTextView muteButton, View scrim, ZIconFontTextView settingsButton,
      ZExoSeekbar seekBar, ZTextView timeText, ConstraintLayout bottomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewindButton = rewindButton;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.controlsContainer = controlsContainer;
    this.fullscreenButton = fullscreenButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.includedBinding = includedBinding;
    this.muteButton = muteButton;
    this.scrim = scrim;
    this.settingsButton = settingsButton;
    this.seekBar = seekBar;
    this.timeText = timeText;
    this.bottomContainer = bottomContainer;
  }

}
