/*
 * Wraps one tag under the JSON key data; data is null when the key is absent, and SearchPresenter
 * skips those entries.
 */
package review.search.model

import com.application.zomato.review.display.model.SearchableTag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchableTagWrapper(@SerializedName("data") @Expose val data: SearchableTag?)
