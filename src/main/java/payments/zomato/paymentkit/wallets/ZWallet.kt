/*
 * Maps a wallet entry from JSON. The add_wallet answer and the wallet list both carry it. Its
 * flags are Ints rather than booleans. Several fields hold non-null defaults, so an absent key
 * leaves them at those values instead of null.
 */
package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A wallet the user can pay with (linked third-party wallet or the app's own). */
open class ZWallet : Serializable {
    /**
     * Some properties keep underscore names (wallet_id, wallet_currency, balance_display).
     * SerializedName fixes the JSON key, so renaming a property changes only the Kotlin name its
     * readers, such as WalletActivity, use.
     */
    @Expose @SerializedName("wallet_id") var wallet_id: Long = 0
    @Expose @SerializedName("wallet_currency") var wallet_currency: String? = null
    @Expose @SerializedName("wallet_type") var type: String? = null
    @Expose @SerializedName("display_text") var displayText: String? = null
    @Expose @SerializedName("display_text_with_balance") var displayTextWithBalance: String? = null
    /**
     * This is a Double that defaults to 0.0. The wallet page shows the balance_display text, not
     * this number.
     */
    @Expose @SerializedName("balance") var balance: Double = 0.0
    @Expose @SerializedName("balance_display") var balance_display: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("subtitle_color") var subtitleColor: String? = null
    @Expose @SerializedName("description") var description: String? = null
    @Expose @SerializedName("description_color") var descriptionColor: String? = null
    @Expose @SerializedName("image_url") var walletImage: String? = null
    /**
     * If the answer leaves these keys out, status stays 1 and the following flags stay 0.
     */
    @Expose @SerializedName("status") var status: Int = 1
    @Expose @SerializedName("refresh_wallet") var refreshWallet: Int = 0
    @Expose @SerializedName("recharge_available") var rechargeAvailable: Int = 0
    @Expose @SerializedName("is_linked") var isLinked: Int = 0

    /**
     * Returns type, giving a second accessor for the wallet_type value.
     */
    fun getmWalletType(): String? = type
}
