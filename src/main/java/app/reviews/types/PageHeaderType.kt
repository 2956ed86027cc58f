/*
 * Gson TypeToken that keeps PageHeaderData's full type for deserialization.
 */
package app.reviews.types

import review.network.data.PageHeaderData
import com.google.gson.reflect.TypeToken

class PageHeaderType : TypeToken<PageHeaderData>()
