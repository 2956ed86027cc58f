/*
 * Abstract data-binding base for a profile-editing form backed by an EditProfileViewModel. It
 * holds the name, email, password and phone inputs (the phone paired with an ISD code field), plus
 * its buttons, images, toolbar holder and bottom sheet, as final fields filled once by the
 * constructor. A second group of fields (bio, handle, city and a progress view) is not final and
 * is never touched by the constructor, so code using them must assign them first or check for
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.base.ui.components.toolbar.ToolbarHolder;
import app.user.profile.edit.EditProfileViewModel;

public abstract class FormLayoutBinding extends ViewDataBinding {
    public abstract void setViewModel(EditProfileViewModel viewModel);

    /**
     * Public and mutable. This class never assigns it, so it stays null until a subclass's
     * setViewModel or a caller sets it.
     */
    public EditProfileViewModel viewModel;

    public final View dividerView;
    public final ZRoundedImageView logoImage;
    public final ZButton submitButton;
    public final ZEditTextFinal emailEditText;
    public final ZEditTextFinal passwordEditText;
    public final View spacerView;
    public final ZEditTextFinal phoneEditText;
    public final ZEditTextFinal nameEditText;
    public final ZTextView titleText;
    public final LinearLayout contentLayout;
    public final ZButton skipButton;
    public final NitroTextView subtitleText;
    public final ToolbarHolder toolbarHolder;
    public final IsdEditText isdEditText;
    public final LinearLayout bottomLayout;
    public final View bottomDivider;
    public final ZTextView footerText;
    public final FrameLayout overlayLayout;
    public final ZBottomSheetHouse bottomSheet;
    public final ZUKButton actionButton;
    public final ZButton secondaryButton;
    public final ZCircularImageView avatarImage;
    /** The bio, handle and city fields and the saving overlay (null while the layout has none). */
    public ZEditTextFinal bioInput;
    public ZEditTextFinal handleInput;
    public ZEditTextFinal cityInput;
    public View progressView;

    /**
     * The 28 view arguments bind by position, and several share a type (four ZEditTextFinal, five
     * ZTextView, four plain View). The compiler therefore cannot catch a swapped pair: passing the
     * email and password inputs in reverse compiles without error and quietly binds the wrong
     * inputs.
     */
    public FormLayoutBinding(Object bindingComponent, View root, int index, 
                                FrameLayout frameLayout,
                                View dividerView,
                                ZRoundedImageView logoImage,
                                ZTextView titleTextExtra,
                                ZButton submitButton,
                                ZEditTextFinal emailEditText,
                                ZEditTextFinal passwordEditText,
                                View spacerView,
                                ZEditTextFinal phoneEditText,
                                View dividerView2,
                                ZEditTextFinal nameEditText,
                                ZTextView titleText,
                                LinearLayout contentLayout,
                                ZButton skipButton,
                                NitroTextView subtitleText,
                                ToolbarHolder toolbarHolder,
                                IsdEditText isdEditText,
                                LinearLayout bottomLayout,
                                View bottomDivider,
                                ZTextView footerTextExtra,
                                ZTextView footerText,
                                ZTextView bottomActionExtra,
                                FrameLayout bottomOverlay,
                                ZBottomSheetHouse bottomSheet,
                                ZUKButton actionButton,
                                NitroZSeparator separator,
                                ZButton secondaryButton,
                                ZCircularImageView avatarImage) {
        super(bindingComponent, root, index);
        this.dividerView = dividerView;
        this.logoImage = logoImage;
        this.submitButton = submitButton;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.spacerView = spacerView;
        this.phoneEditText = phoneEditText;
        this.nameEditText = nameEditText;
        // titleText takes the titleText argument (the twelfth view), not titleTextExtra, which has
        // the same type. Likewise, footerText below takes footerText rather than footerTextExtra.
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.skipButton = skipButton;
        this.subtitleText = subtitleText;
        this.toolbarHolder = toolbarHolder;
        this.isdEditText = isdEditText;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
        // overlayLayout is filled from the bottomOverlay argument (the twenty-third view), not
        // from frameLayout, the first FrameLayout passed in.
        this.overlayLayout = bottomOverlay;
        this.bottomSheet = bottomSheet;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.avatarImage = avatarImage;
    }
}
