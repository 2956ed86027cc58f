package sdk.core.kit.common

/** Wallet facts the payment pages share. */
object WalletConstants {
    /**
     * Wallet types the user can't unlink from the manage page: the app's own wallet ("self"),
     * which is selected directly and carries the user's balance.
     */
    @JvmField
    val nonRemovableWalletTypes: Set<String> = setOf("self")
}
