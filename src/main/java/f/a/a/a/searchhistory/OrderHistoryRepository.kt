/*
 * Concrete order history repository that adds nothing beyond BaseOrderHistoryRepository's
 * behaviour.
 */
package f.a.a.a.searchhistory

import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo

class OrderHistoryRepository(val service2: OrderHistoryService) :
    BaseOrderHistoryRepository(service2), BaseSearchResultsRepo
