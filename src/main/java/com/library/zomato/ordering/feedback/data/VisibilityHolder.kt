package com.library.zomato.ordering.feedback.data

/** A feedback row that a collapsed section can hide: [isVisible] is false while it is hidden. */
interface VisibilityHolder {
    var isVisible: Boolean
}
