/*
 * Shows a form for entering a new contact value when the shared view model's verify response names
 * the entity "email". It fills the title and button from that response and prefills the current
 * email. The button is enabled only for valid text that differs from the current email. For a null
 * or any other entity, only the toolbar title and back navigation are set up. The keyboard is
 * hidden when the view is destroyed.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVM
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.utils.setTextData
import app.binding.ToolbarFormBinding
import app.profile.twofa.ui.SendOtpClickListener
import app.profile.twofa.ui.UpdateFocusRunnable
import app.auth.social.ListUtils
import app.resources3.KeyboardPaddingHelper
import app.ui.util2.EditorActionListener
import app.ui.util2.TextChangeListener
import atomic.ui.view.input.ext.setInputEnabled
import androidx.lifecycle.ViewModelProvider

class UpdateContact2FAFragment : LazyStubFragment() {

    var binding: ToolbarFormBinding? = null
    companion object {
    }

    /**
     * Scoped to the activity, so it holds data set by Profile2FAActivity; the lazy getter needs
     * the fragment attached on first access.
     */
    val viewModel: Profile2FAVM by lazy {
        ViewModelProvider(
            requireActivity(), Profile2FAVMFactory()
        ).get(Profile2FAVM::class.java)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.update_contact
    }

    override fun createViewBinding(view: View) = app.binding.ToolbarFormBindingImpl.bind(view)

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            binding = viewBinding as ToolbarFormBinding?
            binding?.setLifecycleOwner(it)
            // Only "email" gets input setup; a missing response or any other entity leaves the
            // field as inflated.
            when (viewModel.verify2FAResponse?.results?.entity) {
                "email" -> {
                    binding?.inputField?.setInputEnabled(true)
                    val verify2FAResponse = viewModel.verify2FAResponse
                    binding?.titleText?.setTextData(verify2FAResponse?.title)
                    binding?.button?.text = verify2FAResponse?.button?.text
                    binding?.inputField?.editText?.addTextChangedListener(
                        TextChangeListener {
                            binding?.button?.isEnabled =
                                ListUtils.isValidText(it) && it != viewModel.editProfileData?.email
                        }
                    )
                    binding?.inputField?.editText?.run {
                        setOnEditorActionListener(
                            EditorActionListener(this) {
                                binding?.button?.isEnabled =
                                    ListUtils.isValidText(it) && it != viewModel.editProfileData?.email
                            }
                        )
                    }
                    // The watcher is attached before this prefill, so the prefilled value is
                    // checked by the same rule.
                    binding?.inputField?.editText?.setText(viewModel.editProfileData?.email)
                    // Puts the cursor at the end of the prefill, or at 0 when there is no email.
                    binding?.inputField?.editText?.setSelection(viewModel.editProfileData?.email?.length ?: 0)
                    binding?.inputField?.post(UpdateFocusRunnable(this))
                    binding?.button?.setOnClickListener(SendOtpClickListener(this))

                }
            }
            binding?.toolbar?.title = viewModel.verify2FAResponse?.header?.title?.text
            binding?.toolbar?.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the keyboard is dismissed once the form's view is torn down.
        KeyboardPaddingHelper.hideKeyboard(requireActivity())
    }

}
