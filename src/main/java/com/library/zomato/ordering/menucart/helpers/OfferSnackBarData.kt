/*
 * Holds what an offer snackbar needs: message type, snackbar content, tag and offer details, plus
 * flags for positivity, an already unlocked offer and an update animation. Every field has a
 * default.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

/**
 * isPositiveMessage is nullable yet defaults to false, so null appears only when passed
 * explicitly.
 */
data class OfferSnackBarData(
    val offerType: MessageType? = null,
    val newSnackbarState: String? = null,
    val snackbarSnippetData: BaseSnackbarData? = null,
    val offerTag: TagData? = null,
    val isPositiveMessage: Boolean? = false,
    val offerCategory: String? = null,
    val offerData: BaseOfferData? = null,
    val isOfferUnlockedAlready: Boolean = false,
    val showSnackbarUpdateAnimation: Boolean = false)
