/*
 * Holds one mutable BridgeHost reference in a static field, null until assigned.
 */
package app.ui.json.holder

import app.ui.json.helper.BridgeHost

class JsonHolder {
    companion object {
        @JvmField
        var helper: BridgeHost? = null
    }
}
