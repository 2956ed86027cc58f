/*
 * Gson-mapped tag search response; its items list is null when the key is absent.
 */
package review.search.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponseModel(@SerializedName("items") @Expose val items: List<SearchableTagWrapper>?)
