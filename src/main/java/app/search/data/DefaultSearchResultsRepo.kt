/*
 * Exposes SearchResultsRepo unchanged as a final, concrete BaseSearchResultsRepo implementation.
 */
package app.search.data

import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo

class DefaultSearchResultsRepo : SearchResultsRepo(), BaseSearchResultsRepo
