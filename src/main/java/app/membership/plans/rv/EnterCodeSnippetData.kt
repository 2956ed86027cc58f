package app.membership.plans.rv

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The code entry row: placeholder, submit icon, whether a submit is running, and the last error. */
class EnterCodeSnippetData(
    val placeHolder: String?,
    val ctaIcon: String?,
    var isLoading: Boolean,
    var errorText: String?
) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.ENTER_CODE
}
