package com.zomato.library.payments.paymentmethods.recyclerview.items

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * The collapsible "other wallets" row (view type 8): [title], a [description] naming the wallets,
 * and their rows in [items]. It opens expanded when one of them is a linked wallet.
 */
class OtherWalletItem(
    @JvmField var title: String,
    @JvmField var description: String,
    @JvmField var containsLinkedWallet: Boolean,
    @JvmField var items: MutableList<CustomRecyclerViewData>
) : CustomRecyclerViewData(8) {
    @JvmField var expanded: Boolean = containsLinkedWallet
}
