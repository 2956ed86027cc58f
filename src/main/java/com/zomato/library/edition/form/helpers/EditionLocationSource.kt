package com.zomato.library.edition.form.helpers

/** Where the KYC location request came from: the KYC screen itself or the location sheet. */
enum class EditionLocationSource {
    ACTVITY,
    SHEET
}
