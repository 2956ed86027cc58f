/*
 * Type token for a single ResTabsHeaderData object, passed where Gson expects a Type.
 */
package review.search.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ResTabsHeaderData

class TabsHeaderTypeToken : TypeToken<ResTabsHeaderData>()
