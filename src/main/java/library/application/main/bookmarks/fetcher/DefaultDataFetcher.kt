package library.application.main.bookmarks.fetcher

/** The bookmarks action handler's default data source. No code in the tree calls it. */
class DefaultDataFetcher : DataFetcher
