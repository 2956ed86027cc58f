package payments.zomato.paymentkit.banksv2

/**
 * The bank lists the options page opens: netbanking banks (result key "saved_bank") and banks for
 * a bank transfer ("bank_transfer"). [type] is the payment method type the server knows.
 */
enum class BankTypes(val type: String, val resultKey: String) {
    NETBANKING("netbanking", "saved_bank"),
    BANK_TRANSFER("bank_transfer", "bank_transfer"),
}
