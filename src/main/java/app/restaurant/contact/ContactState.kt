/*
 * Mutable holder for the current AccordionPayloads, null until one is set.
 */
package app.restaurant.contact

class ContactState(var model: AccordionPayloads? = null)
