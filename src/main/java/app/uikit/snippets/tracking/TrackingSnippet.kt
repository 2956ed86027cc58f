package app.uikit.snippets.tracking

/**
 * A snippet that reports its impressions. Only the listener type its callers name is written so
 * far; no caller in the tree calls a member of it yet.
 */
open class TrackingSnippet {

    /** What a tracking snippet reports to its page. */
    interface TrackingInteraction
}
