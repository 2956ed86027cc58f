package com.zomato.commons.helpers

/** An amount that is absent or zero counts as empty (no amount entered). */
fun Double?.isNullOrEmpty(): Boolean = this == null || this == 0.0
