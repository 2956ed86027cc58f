package com.library.zomato.ordering.menucart.models

/**
 * There are no serialized names, so Gson matches these constants by their exact names.
 */
enum class CustomizationType {
    Menu,
    HealthyMeal,
    CDMenu,
    Cart,
    Repeat,
    Change,
    /** The cart's own lines of a dish, each editable (a third-party cart's lines). */
    ThreeP
}
