/*
 * Pairs each edition page type with its lowercase string key.
 */
package com.zomato.library.edition.misc.helpers

enum class EditionPageType(val value: String) {
    KYC_OPTIONS("kyc_options"),
    DASHBOARD("dashboard"),
    REWARDS("rewards")

}
