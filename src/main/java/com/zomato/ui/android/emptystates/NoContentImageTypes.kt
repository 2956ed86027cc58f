package com.zomato.ui.android.emptystates

/**
 * The picture a no-content view shows (NoContentViewData.imageType): the generic empty state or
 * the error state.
 */
object NoContentImageTypes {
    const val GENERIC = 0
    const val ERROR = 1
}
