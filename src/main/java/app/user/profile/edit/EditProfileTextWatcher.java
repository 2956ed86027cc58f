/*
 * Updates the view model's text state after each edit of a watched field: whether it holds
 * non-blank text, its length, and whether saving is enabled.
 */
package app.user.profile.edit;

import android.text.Editable;
import android.text.TextWatcher;

public class EditProfileTextWatcher implements TextWatcher {
    public final EditProfileViewModel viewModel;

    public EditProfileTextWatcher(EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        this.viewModel.hasText = s.toString().trim().length() > 0;
        this.viewModel.notifyPropertyChanged(596);
        this.viewModel.textLength = s.length();
        this.viewModel.notifyPropertyChanged(149);
        // Compares the untrimmed text with the original bio, so adding only spaces still enables
        // saving and restoring the exact original disables it.
        this.viewModel.setSaveEnabled(!s.toString().equals(this.viewModel.bio));
    }
}
