package app.ui.recycler

/**
 * Common supertype of the callbacks a list adapter hands its rows' interactions to; each screen's
 * listener declares its own methods.
 */
interface AdapterInteractionListener
