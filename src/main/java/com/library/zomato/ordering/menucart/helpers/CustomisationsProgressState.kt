package com.library.zomato.ordering.menucart.helpers

/** Where a customisation page's load stands: loading, ready to show, or failed. */
enum class CustomisationsProgressState {
    PROGRESS,
    READY,
    ERROR
}
