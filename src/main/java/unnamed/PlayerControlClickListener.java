/*
 * Click handler that drives a RadiusSeekControl and reports an action string to an optional
 * AudioActionListener. Mode 0 resets the slider and reports "play" or "pause" based on the
 * control's max value. Mode 1 starts the slider and reports "delete". The presenter calls run even
 * when the listener is null.
 */
package unnamed;

import android.view.View;

import app.address.viewmodel.RadiusSeekControl;
import location.address.view.audio.AudioActionListener;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int mode;
    public final Object presenter;
    /**
     * May be null; each report checks for that and skips only the report.
     */
    public final Object listener;

    public PlayerControlClickListener(int i, Object presenter, Object listener) {
        this.mode = i;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                RadiusSeekControl radiusSeekControl = (RadiusSeekControl) this.presenter;
                radiusSeekControl.onSliderStart();

                AudioActionListener aVar = (AudioActionListener) this.listener;
                if (aVar != null) {
                    aVar.onActionClicked("delete");
                    return;
                }
                return;
            }
            // Modes other than 0 and 1 throw a NullPointerException.
            throw null;
        } else {
            // Report play or pause depending on the state after toggling
            RadiusSeekControl presenter = (RadiusSeekControl) this.presenter;
            presenter.onSliderReset();
            // Read after onSliderReset, so it reflects any change the reset made. A value of 1
            // reports "play", 0 reports "pause", and null or any other value reports nothing.
            Integer e = presenter.getMaxValue().getValue();
            if (e != null && e.intValue() == 1) {
                AudioActionListener aVar2 = (AudioActionListener) this.listener;
                if (aVar2 != null) {
                    aVar2.onActionClicked("play");
                    return;
                }
                return;
            }
            // Read again here rather than reusing the earlier value, so a change between the two
            // reads decides the pause check.
            Integer e2 = presenter.getMaxValue().getValue();
            if (e2 != null && e2.intValue() == 0) {
                AudioActionListener aVar3 = (AudioActionListener) this.listener;
                if (aVar3 != null) {
                    aVar3.onActionClicked("pause");
                }
            }
        }
    }
}
