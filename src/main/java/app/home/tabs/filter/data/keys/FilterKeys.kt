package app.home.tabs.filter.data.keys

/** Argument keys of the filter screens. */
object FilterKeys {
    const val FILTER_DATA_HOLDER_KEY = "filter_data_holder"
}
