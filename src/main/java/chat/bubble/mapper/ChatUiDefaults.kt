/*
 * Declares ChatUiDefaults, an empty singleton object with no members or state.
 */
package chat.bubble.mapper

object ChatUiDefaults
