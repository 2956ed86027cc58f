package payments.zomato.paymentkit.paymentmethodsv2

/**
 * Shared names of the payment options page.
 */
object Utils {
    /**
     * What a tap on a payment option asks the page to do. The page matches these by their
     * declaration position, so the order is fixed.
     */
    enum class Actions {
        ADD_VPA,
        LINK_WALLET,
        SELECT,
        ADD_CARD,
        SHOW_BANKS,
        SHOW_CREDITS_LEDGER,
        CREDIT_LINE_CREATE_WALLET
    }
}
