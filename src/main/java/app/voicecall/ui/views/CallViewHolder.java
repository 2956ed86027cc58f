package app.voicecall.ui.views;

import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the call screen. Each field is final and set once in the constructor.
 */
public final class CallViewHolder {
    public final ZLottieAnimationView animation;
    public final ZRoundedImageView avatarCircle;
    public final ZRoundedImageView avatarImage;
    public final ZCircularImageView bluetoothHeadset;
    public final RelativeLayout contentLayout;
    public final ConstraintLayout controlsLayout;
    public final FooterControls footerControls;
    public final HeaderControls headerControls;
    public final ConstraintLayout rootLayout;
    public final ZTextView textName;
    public final ZTextView textStatus;
    public final ZTextView textSubTitle;
    public final Chronometer timerChronometer;

    // the last view is accepted but not stored
    public CallViewHolder(ConstraintLayout constraintLayout, ZRoundedImageView zRoundedImageView, ConstraintLayout constraintLayout2, ZTextView zTextView, Chronometer chronometer, ZRoundedImageView zRoundedImageView2, ZTextView zTextView2, HeaderControls headerControls2, FooterControls footerControls2, ZLottieAnimationView zLottieAnimationView, ZTextView zTextView3, ZCircularImageView zCircularImageView, RelativeLayout relativeLayout, ZRoundedImageView zRoundedImageView3) {
        // Arguments bind by position, and several share a type. Swapping two image or text
        // arguments still compiles but binds the wrong view: the 2nd is avatarImage, the 6th
        // avatarCircle, the 4th textName, the 7th textStatus and the 11th textSubTitle.
        ZTextView zTextView4 = zTextView2;
        FooterControls footerControls4 = footerControls2;
        this.rootLayout = constraintLayout;
        this.avatarImage = zRoundedImageView;
        this.controlsLayout = constraintLayout2;
        this.textName = zTextView;
        this.timerChronometer = chronometer;
        this.avatarCircle = zRoundedImageView2;
        this.textStatus = zTextView4;
        this.headerControls = headerControls2;
        this.footerControls = footerControls4;
        this.animation = zLottieAnimationView;
        this.textSubTitle = zTextView3;
        this.bluetoothHeadset = zCircularImageView;
        this.contentLayout = relativeLayout;
    }
}
