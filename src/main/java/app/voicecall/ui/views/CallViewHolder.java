/*
 * Holds references to the views of the voice-call screen so the activity and its click listeners
 * can reach them without repeated lookups. inflate builds the layout without a parent, finds each
 * view by id, wraps the incoming-call and ongoing-call areas in HeaderControls and FooterControls,
 * and fills the remaining public fields after construction. Several fields point at the same view,
 * and some stay null.
 */
package app.voicecall.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.voicecallsdk.R;

public final class CallViewHolder {
    public final ZLottieAnimationView animation;
    public final ZRoundedImageView avatarCircle;
    public final ZTextView avatarImage;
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
    public CallViewHolder(ConstraintLayout constraintLayout, ZTextView zRoundedImageView, ConstraintLayout constraintLayout2, ZTextView zTextView, Chronometer chronometer, ZRoundedImageView zRoundedImageView2, ZTextView zTextView2, HeaderControls headerControls2, FooterControls footerControls2, ZLottieAnimationView zLottieAnimationView, ZTextView zTextView3, ZCircularImageView zCircularImageView, RelativeLayout relativeLayout, ZRoundedImageView zRoundedImageView3) {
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

    // Views of the call screen the activity reads beyond the fields above; set by inflate.
    public ConstraintLayout root;
    public ZRoundedImageView thumbnail;
    public ZRoundedImageView backButton;
    public ZTextView callerInfoText;
    public ZTextView statusText;
    public View overlayLayout;

    /**
     * Returns the view set by inflate; a holder built with the constructor alone returns null here
     * even though rootLayout is set.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the call screen and binds its views. */
    public static CallViewHolder inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated layout comes back unattached, so
        // the caller must still place it on screen, for example through setContentView.
        ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.activity_voip_call, null, false);
        ConstraintLayout footer = rootView.findViewById(R.id.ongoing_call_layout);
        FooterControls footerControls = new FooterControls(footer, footer.findViewById(R.id.hold_option),
                footer.findViewById(R.id.speaker_option), footer.findViewById(R.id.decline_ongoing_call_button));
        // The mute view is assigned after construction because the FooterControls constructor
        // takes only the hold, speaker and end-call views.
        footerControls.muteButton = footer.findViewById(R.id.mute_option);
        RelativeLayout header = rootView.findViewById(R.id.incoming_call_layout);
        // The header's back and speaker buttons stay null; only the accept and decline buttons are
        // bound, as leftButton and rightButton.
        HeaderControls headerControls = new HeaderControls(header, null, null);
        headerControls.leftButton = header.findViewById(R.id.accept_incoming_call_button);
        headerControls.rightButton = header.findViewById(R.id.decline_incoming_call_button);
        // Arguments follow the constructor's order: the initials text goes to avatarImage,
        // user_profile_icon to avatarCircle and user_profile_view to contentLayout, while
        // bluetoothHeadset receives null.
        CallViewHolder holder = new CallViewHolder(rootView, rootView.findViewById(R.id.user_initials),
                rootView.findViewById(R.id.controls_layout), rootView.findViewById(R.id.caller_info_text),
                rootView.findViewById(R.id.chronometer), rootView.findViewById(R.id.user_profile_icon),
                rootView.findViewById(R.id.status_text), headerControls, footerControls,
                rootView.findViewById(R.id.lottie_animation_view), rootView.findViewById(R.id.subtitle),
                null, rootView.findViewById(R.id.user_profile_view), null);
        // root and rootLayout refer to the same view object.
        holder.root = rootView;
        holder.thumbnail = rootView.findViewById(R.id.decline_call_button);
        holder.backButton = rootView.findViewById(R.id.back_button);
        // callerInfoText and statusText are the same views as textName and textStatus, so writing
        // through either field changes the same view.
        holder.callerInfoText = rootView.findViewById(R.id.caller_info_text);
        holder.statusText = rootView.findViewById(R.id.status_text);
        holder.overlayLayout = rootView.findViewById(R.id.overlay_layout);
        return holder;
    }
}
