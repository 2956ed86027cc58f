/*
 * Groups the ongoing-call footer views. The final hold, speaker and end-call buttons come from the
 * constructor in that order, while muteButton stays null until it is assigned afterwards, as
 * CallViewHolder.inflate does.
 */
package app.voicecall.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class FooterControls {
    public final ZRoundedImageView callEndButton;
    public final ZRoundedImageView holdButton;
    public final ConstraintLayout root;
    public final ZRoundedImageView speakerButton;
    /** The mute toggle of the call screen; set by CallViewHolder.inflate. */
    public ZRoundedImageView muteButton;

    public FooterControls(ConstraintLayout constraintLayout, ZRoundedImageView zRoundedImageView, ZRoundedImageView zRoundedImageView2, ZRoundedImageView zRoundedImageView3) {
        this.root = constraintLayout;
        this.holdButton = zRoundedImageView;
        this.speakerButton = zRoundedImageView2;
        this.callEndButton = zRoundedImageView3;
    }
}
