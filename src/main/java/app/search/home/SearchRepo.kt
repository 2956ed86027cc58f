/*
 * Gives home search repositories the base search results repository contract, adding nothing.
 */
package app.search.home

import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo

interface SearchRepo : BaseSearchResultsRepo
