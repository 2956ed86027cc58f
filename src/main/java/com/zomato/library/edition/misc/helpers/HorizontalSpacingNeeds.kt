package com.zomato.library.edition.misc.helpers

/** Whether a row keeps only its own side insets ([NONE]) or also the page-side inset on both sides ([ALL_AROUND]). */
enum class HorizontalSpacingNeeds {
    NONE,
    ALL_AROUND
}
