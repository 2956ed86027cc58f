/*
 * Gson token for OpenPromoPageData, returned for "open_promo_list" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.newpromos.view.model.OpenPromoPageData

class OpenPromoPageType : TypeToken<OpenPromoPageData?>()
