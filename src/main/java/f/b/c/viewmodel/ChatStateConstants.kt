/*
 * Gives two state constants, both copied from AttachmentDefaults values when the companion is
 * first initialized.
 */
package f.b.c.viewmodel

import app.ui.animation2.AttachmentDefaults

interface ChatStateConstants {
    companion object constants {
        val DEFAULT_STATE = AttachmentDefaults.sessionTimeoutSeconds
        val ALT_STATE = AttachmentDefaults.minAttachmentCount
    }
}
