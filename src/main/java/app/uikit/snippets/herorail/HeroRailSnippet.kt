package app.uikit.snippets.herorail

/**
 * The menu's hero (recommendation) rail. Only the listener type its callers name is written so far.
 */
open class HeroRailSnippet {

    /** What the hero rail reports (no caller in the tree calls a member yet). */
    interface HeroRailInteraction
}
