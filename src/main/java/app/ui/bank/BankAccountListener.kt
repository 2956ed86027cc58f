package app.ui.bank


/**
 * Text typed in an input snippet (for example a bank account field).
 */
interface BankAccountListener {
    fun onTextEdited(text: String)
}
