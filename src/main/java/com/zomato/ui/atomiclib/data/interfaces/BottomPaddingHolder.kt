package com.zomato.ui.atomiclib.data.interfaces

/** An item whose bottom padding is worked out once by the list's spacing pass. */
interface BottomPaddingHolder {
    var isBottomPaddingInit: Boolean
}
