/*
 * Defines what a home tab exposes, beyond BaseMellaVioItem, for its search bar, API call and page;
 * several properties are var and can be reset later.
 */
package com.zomato.ui.lib.data.tab

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import java.util.HashMap

interface HomeTabConfigProvider : BaseMellaVioItem {
    val searchBarData: SearchBarData?

    var apiData: ApiCallActionData?

    var extraData: ExtraData?

    var pageType: String?

    var subTabParams: HashMap<String, String>?

    val pageTypeEnum: PageTypeEnum?

    val shouldShowShimmerOnSearch: Boolean

    /**
     * Nullable, giving an unset state beside true and false.
     */
    var shouldHideSearch: Boolean?

    val searchPostBodyParams: String?
}
