package com.library.zomato.ordering.data

/**
 * The menu sections the server may ask the page to scroll to on load (autoScrollToSection's
 * section type, matched by name).
 */
enum class SectionType {
    MENU_HEADER,
}
