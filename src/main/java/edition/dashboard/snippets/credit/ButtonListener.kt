package edition.dashboard.snippets.credit

import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Taps on the dashboard's credit limit card: its three buttons, the card itself, its dismissal. */
interface ButtonListener {
    fun onPrimaryButtonClicked(buttonData: ButtonData?)
    fun onSecondaryButtonClicked(buttonData: ButtonData?)
    fun onTertiaryButtonClicked(buttonData: ButtonData?)
    fun onCreditLimitClicked(creditLimitData: EditionCreditLimitData?)
    fun onCreditLimitDismissed()
}
