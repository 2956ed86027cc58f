package com.library.zomato.ordering.utils

/** The value, or "0" when it is missing (as tracking sends an absent rating or count). */
fun String?.orZero(): String = if (isNullOrEmpty()) "0" else this
