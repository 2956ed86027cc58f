/*
 * Keys for message events; ReadMessageKey names a message by its internal id and defaults its key
 * to "read".
 */
package f.b.c.viewmodel

sealed class MessageEventKey(val key: String) {
    companion object;

    class ReadMessageKey(val internalMessageId: String, key: String = "read") :
        MessageEventKey(key)
}
