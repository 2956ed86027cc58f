/*
 * View contract that search code uses to read the query, check for results and show tags.
 */
package review.search.contract

import com.application.zomato.review.display.model.SearchableTag

interface SearchView {

    fun hasResults(): Boolean

    fun getSearchQuery(): String

    fun showTags(tags: ArrayList<SearchableTag>?)

}
