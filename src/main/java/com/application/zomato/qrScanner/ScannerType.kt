package com.application.zomato.qrScanner

/** What a QR scan is for; [type] is the value the opening link names under "qr_type". */
enum class ScannerType(val type: String) {
    CONTACTLESS_DINING("contactless_dining")
}
