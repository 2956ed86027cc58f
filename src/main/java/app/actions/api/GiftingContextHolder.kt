package app.actions.api

import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import java.util.HashMap

/*
    Shared holder for the gifting contextual params and extra values
 */
object GiftingContextHolder {
    /**
     * Shared process-wide state: both stay null until assigned and are never cleared here.
     */
    @JvmField
    var contextualParams: GiftingContextualParamsData? = null
    var extras: HashMap<String, Any?>? = null
}
