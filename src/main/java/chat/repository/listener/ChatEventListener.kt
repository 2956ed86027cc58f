/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package chat.repository.listener

interface ChatEventListener
