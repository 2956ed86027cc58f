/*
 * Holds one mutable flag recording whether an action has already been consumed.
 */
package app.edition.interaction

class EditionActionState {
    var consumed: Boolean = false
}
