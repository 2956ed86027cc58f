package com.zomato.library.edition.poller

/** What a poller screen waits for: the application/KYC status or the credit limit. */
enum class EditionPollerType {
    STATUS,
    CREDIT
}
