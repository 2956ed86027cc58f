/*
 * Defines the logging callbacks for plain messages and thrown errors.
 */
package app.voicecall.ui

interface VoiceLogger {
    fun logMessage(message: String)
    fun logError(throwable: Throwable)
}
