package com.application.zomato.appconfig

/** Which version of the order-history page the app shows; the names are the server's values. */
enum class HistoryPagType {
    v1,
    v2
}
