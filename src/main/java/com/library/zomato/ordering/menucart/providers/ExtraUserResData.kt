/*
 * Holds optional user and restaurant identifiers; every field is nullable and defaults to null.
 */
package com.library.zomato.ordering.menucart.providers

data class ExtraUserResData(
    val userPhone: String? = null,

    val resID: String? = null,

    val addressID: String? = null,

    val vendorID: String? = null,

    val vendorAuthKey: String? = null,

    val selectedContactId: String? = null,

    val userName: String? = null,
)
