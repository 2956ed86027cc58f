package com.zomato.ui.helpers

/** A constant's name as a tracking source, e.g. ADD_PAYMENT becomes add_payment. */
fun String.toSourceName(): String = lowercase()
