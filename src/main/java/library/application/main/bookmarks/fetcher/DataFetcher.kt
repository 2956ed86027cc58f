package library.application.main.bookmarks.fetcher

/** The bookmarks action handler's data source (BookmarksActionHandler.dataFetcher). No code in the tree calls it. */
interface DataFetcher
