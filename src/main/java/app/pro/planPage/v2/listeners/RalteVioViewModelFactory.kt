/*
 * Builds the plan page view model from the init model plus the fragment's home page data,
 * repository and curator, which are read when create runs.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.domain.RalteVioV2ViewModelImpl
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RalteVioViewModelFactory(
    private val fragment: RalteVioV2Fragment,
    private val initModel: ProHomePageInitModel,
) : ViewModelProvider.Factory {
    /**
     * Every modelClass gets a RalteVioV2ViewModelImpl, and the cast is not checked against
     * modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // A null listener hands null home page data to the view model.
        val res = fragment.listener?.getHomePageData()
        val repo = fragment.repo
        return RalteVioV2ViewModelImpl(initModel, res, repo, fragment.curator) as T
    }
}
