/*
 * Caches the login screen's views once, so callers reach them through fields instead of repeated
 * findViewById calls. The constructor looks up the views that always exist under the given root.
 * It wraps the primary, secondary and alternate sub-layouts in inner holders, and each holder
 * repeats the lookup inside its own subtree. The OTP section lives in a ViewStub and exists only
 * after inflateOtpLayout has run; that call fills otpLayout and otpInclude, and until then both
 * stay null.
 */
package app.login2;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public class LoginViewHolder {
    public View rootView;

    /**
     * The primary and secondary forms share one layout shape. Both use FormViewHolder and look up
     * the same ids under different parents.
     */
    public FormViewHolder primaryForm;
    public FormViewHolder secondaryForm;

    public AlternateFormViewHolder alternateView;

    public FrameLayout frame;

    // Lazily inflated from a ViewStub
    public View otpLayout = null;
    /**
     * Stays null until inflateOtpLayout has run.
     */
    public OtpViewHolder otpInclude;

    public ZTextView titleText;

    public View divider;

    public LinearLayout container;
    public ZTextView subtitleText;

    public View footer;
    public ZTextView footnoteText;

    public LoginViewHolder(View layout) {
        rootView = layout;

        primaryForm = new FormViewHolder(rootView.findViewById(R.id.primary_form));
        secondaryForm = new FormViewHolder(rootView.findViewById(R.id.secondary_form));

        alternateView = new AlternateFormViewHolder(rootView.findViewById(R.id.alternate_view));

        frame = rootView.findViewById(R.id.frame);
        titleText = rootView.findViewById(R.id.title_text);
        divider = rootView.findViewById(R.id.dashed_divider);
        container = rootView.findViewById(R.id.parent);
        subtitleText = rootView.findViewById(R.id.subtitleText);
        footer = rootView.findViewById(R.id.footer);
        footnoteText = rootView.findViewById(R.id.footnote_text);
    }

    // Call this before accessing otpInclude
    public void inflateOtpLayout() {
        if (otpLayout == null) {
            // A ViewStub can be inflated only once and is then replaced in the hierarchy. The
            // inflated view is therefore kept and reused on later calls.
            otpLayout = ((ViewStub) rootView.findViewById(R.id.stub_otp)).inflate();
        }
        // Each call builds a fresh holder over the same otpLayout, so repeat calls simply look up
        // the same views again. The layout is left hidden, and callers must make it visible
        // themselves.
        otpInclude = new OtpViewHolder(otpLayout);
        otpLayout.setVisibility(View.GONE);
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its LoginViewHolder.
     * Every lookup is scoped to the given layout, which keeps ids that repeat across forms from
     * colliding. An id missing from that layout leaves its field null.
     */
    public class FormViewHolder {
        public View rootView;
        public ZTextView titleText;

        public ZTextView subtitleText;

        public ZTextInputField phoneInput;
        public ZTextInputField emailInput;

        public ZButton submitButton;
        public ZTextView helperText;

        public ZIconFontTextView iconView;

        public FormViewHolder(View layout) {
            rootView = layout;
            titleText = layout.findViewById(R.id.form_title);
            subtitleText = layout.findViewById(R.id.subtitle_text);

            phoneInput = layout.findViewById(R.id.phone_input);
            emailInput = layout.findViewById(R.id.email_input);

            submitButton = layout.findViewById(R.id.primary_button);

            helperText = layout.findViewById(R.id.helper_text);

            iconView = layout.findViewById(R.id.icon_view);
        }
    }

    public class AlternateFormViewHolder {
        public View rootView;
        public ZTextView titleText;
        public ZTextView subtitleText;

        public ZTextView primaryText;
        public ZTextView secondaryText;

        public IconFont iconView;

        public ZButton button;

        public AlternateFormViewHolder(View layout) {
            rootView = layout;
            button = layout.findViewById(R.id.primary_button);

            // Several field names differ from the ids they bind: titleText reads helper_text and
            // primaryText reads secondary_button.
            titleText = layout.findViewById(R.id.helper_text);
            subtitleText = layout.findViewById(R.id.alternate_subtitle_text);

            primaryText = layout.findViewById(R.id.secondary_button);
            secondaryText = layout.findViewById(R.id.secondary_text);

            iconView = layout.findViewById(R.id.icon_view);
        }
    }

}
