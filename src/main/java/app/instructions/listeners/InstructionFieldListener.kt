package app.instructions.listeners

import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction

/** Text typed into an instruction field goes to the instructions page's view model. */
class InstructionFieldListener(val fragment: InstructionsFragment) : FormFieldInteraction {
    override fun onFocusChange(hasFocus: Boolean) {}

    override fun handleFormField(formFieldData: FormFieldData?) {
        formFieldData?.let { fragment.viewModel?.handleFormField(it) }
    }
}
