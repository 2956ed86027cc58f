/*
 * Hides the message action holder when run, which lets the hide be posted as a task.
 */
package app.menucart.callbacks

import app.ui.messageaction.MessageActionHolder

class ResetRunnable(val target: MessageActionHolder): Runnable {

    override fun run() {
        target.setVisible(false)
    }
}
