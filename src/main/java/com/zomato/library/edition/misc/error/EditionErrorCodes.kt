package com.zomato.library.edition.misc.error

import app.resources3.ResourceUtils
import com.zomato.library.edition.R

/**
 * Client-side error codes of the edition screens, one per place that can fail without a server
 * message. The user sees the generic error text followed by " #" and the code, so support can tell
 * the places apart.
 */
enum class EditionErrorCodes(val code: String) {
    AMANDINE("E2101"),
    BROWNIE("E2102"),
    CHEESECAKE("E2103"),
    CUSTARD("E2104"),
    DONUT("E2105"),
    ECLAIR("E2106"),
    KHEER("E2107"),
    OREO("E2108"),
    TIRAMISU("E2109");

    companion object {
        /** For example BROWNIE gives "Something went wrong #E2102". */
        @JvmStatic
        fun getErrorMessage(errorCode: EditionErrorCodes): String =
            ResourceUtils.getString(R.string.something_went_wrong_generic) + " #" + errorCode.code

        /** The message of [errorCode], used as an overlay title. */
        @JvmStatic
        fun getErrorCode(errorCode: EditionErrorCodes): String = getErrorMessage(errorCode)

        /** The code alone as a subtitle, for example "#E2105". */
        @JvmStatic
        fun getTextData(errorCode: EditionErrorCodes): String = "#" + errorCode.code
    }
}
