package app.restaurant.info

/**
 * The restaurant's basic info snippet on the menu. Only the listener type its callers name is written so far.
 */
open class BasicInfoSnippet {

    /** What the basic info snippet reports (no caller in the tree calls a member yet). */
    interface BasicInfoInteraction
}
