/*
 * Abstract data-binding base for a layout with a RoundedImageView and a NitroTextView, both
 * exposed as final fields. Its bindable ProfileImageViewModel is assigned through the abstract
 * setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.consumer.main.profile.header.image.ProfileImageViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class ProfileImageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final RoundedImageView profileImage;

    @NonNull
    public final NitroTextView nameText;

    @Bindable
    public ProfileImageViewModel mViewModel;

    /**
     * View arguments are stored in the order image, then name text, so a subclass must pass them
     * in that order.
     */
    public ProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView profileImage, NitroTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable ProfileImageViewModel viewModel);
}
