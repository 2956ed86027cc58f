package app.client.main.search.filters.data

/** Bundle keys of the search filters. */
object FilterBundleKeys {
    /** The FilterData a listing opens with. */
    const val FILTER_DATA = "filter_data"
}
