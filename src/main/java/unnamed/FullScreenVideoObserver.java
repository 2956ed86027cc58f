/*
 * Relays LiveData emissions to a FullScreenVideoPlayer1Activity, with the mode choosing the
 * action: 3 handles controls, 2 replays, 0 exits and 1 changes the player's resize mode. The
 * observed value is ignored in every mode, so only the emission matters. Any other mode throws a
 * NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.ui.PlayerView;
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1Binding;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity;

import app.ui.bindings.VideoBaseBinding;

public final class FullScreenVideoObserver<T> implements Observer {
    public final int mode;
    public final Object activity;

    public FullScreenVideoObserver(int n, Object object) {
        this.mode = n;
        this.activity = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 3: {
                FullScreenVideoPlayer1Activity activity = (FullScreenVideoPlayer1Activity) this.activity;
                activity.handleControlsEvent();
                return;
            }
            case 2: {
                FullScreenVideoPlayer1Activity activity = (FullScreenVideoPlayer1Activity) this.activity;
                activity.handleReplayEvent();
                return;
            }
            case 1: {
                LayoutFullScreenVideoPlayer1Binding binding = ((FullScreenVideoPlayer1Activity) this.activity).binding;
                // Each link from the binding to the player view is null-checked, so an emission
                // before the layout is bound does nothing.
                if (binding != null) {
                    VideoBaseBinding layoutVideoBaseIncludeId = binding.layoutVideoBaseIncludeId;
                    if (layoutVideoBaseIncludeId != null) {
                        PlayerView playerView = layoutVideoBaseIncludeId.playerView;
                        if (playerView != null) {
                            // 4 is ExoPlayer's RESIZE_MODE_ZOOM, which fills the view and crops
                            // the video to keep its aspect ratio.
                            playerView.setResizeMode(4);
                        }
                    }
                }
                return;
            }
            case 0: {
                FullScreenVideoPlayer1Activity activity = (FullScreenVideoPlayer1Activity) this.activity;
                activity.handleExitEvent();
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
