/*
 * A shared callback that does nothing, for callers that require a no-argument action.
 */
package com.application.zomato.pro.common.utils

object NitroOverlayDataAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
