package app.uikit.snippets.footer

/**
 * A page's footer snippet. Only the listener type its callers name is written so far.
 */
open class FooterSnippet {

    /** What the footer snippet reports (no caller in the tree calls a member yet). */
    interface FooterInteraction
}
