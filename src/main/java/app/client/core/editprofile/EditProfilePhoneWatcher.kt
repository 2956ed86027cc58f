package app.client.core.editprofile

import android.text.Editable
import android.text.TextWatcher
import app.user.profile.edit.EditProfileViewModel

/** The edit-profile handle field's watcher: save is offered once the handle differs from the one loaded. */
class EditProfilePhoneWatcher(private val viewModel: EditProfileViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable) = viewModel.setSaveEnabled(s.toString() != (viewModel.handle ?: ""))
}
