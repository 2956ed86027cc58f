/*
 * Holds the credit flags and optional credits info that the cart reads through the
 * ZomatoCreditDataProvider methods.
 */
package app.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo

class ZomatoCreditProvider : CartDataProvider.ZomatoCreditDataProvider {

    @JvmField var useZomatoCredits: Boolean = false

    @JvmField var autoApplyZCredits: Boolean = false

    /**
     * No method here returns this; callers read the field directly.
     */
    @JvmField var zomatoCreditsInfo: ZomatoCreditsInfo? = null

    /**
     * Defaults to true while the other two flags default to false, so credits count as usable
     * until a caller turns this off.
     */
    @JvmField var canUseZomatoCredits: Boolean = true

    override fun shouldUseZomatoCredits(): Boolean = useZomatoCredits

    override fun autoApplyZCredits(): Boolean = autoApplyZCredits

    override fun canUseZomatoCredits(): Boolean = canUseZomatoCredits

}
