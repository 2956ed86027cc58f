/*
 * Empty class whose only member is an unnamed, empty companion object.
 */
package app.actions.api

class ActionsHolder {
    companion object
}
