/*
 * Groups the incoming-call header views. The constructor fills root, back and speaker, while
 * leftButton and rightButton stay null until assigned; CallViewHolder.inflate passes null for back
 * and speaker.
 */
package app.voicecall.ui.views;

import android.widget.RelativeLayout;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class HeaderControls {
    public final ZRoundedImageView backButton;
    public final RelativeLayout root;
    public final ZRoundedImageView speakerButton;
    /** Accept and decline of a ringing call; set by CallViewHolder.inflate. */
    public ZRoundedImageView leftButton;
    public ZRoundedImageView rightButton;

    public HeaderControls(RelativeLayout relativeLayout, ZRoundedImageView zRoundedImageView, ZRoundedImageView zRoundedImageView2) {
        this.root = relativeLayout;
        this.backButton = zRoundedImageView;
        this.speakerButton = zRoundedImageView2;
    }
}
