package payments.zomato.vsckit.models

import java.io.Serializable

/** The card and payments user a one-click (VSC) enrollment is started for. */
data class VSCInitData(
    val cardId: String,
    val paymentsUserId: String?
) : Serializable
