package app.core.ui.widget.fab

/** Settings of the floating menu's list adapter: it keeps the adapter's defaults. */
class FabListAdapterConfig
