package app.ui.snippets.rail.items.payload

/** Payload telling a row that holds a list to scroll that list back to its start. */
object ScrollResetPayload
