package app.main.core.pro.plan.fragments

import androidx.fragment.app.Fragment
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment

/** Makes the plan page fragment of the membership home (the v2 plan page) and names its tag. */
object PlanFragmentFactory {
    private const val TAG_V2 = "ProPlanPageV2Fragment"

    fun tag(): String = TAG_V2

    fun create(model: ProHomePageInitModel): Fragment = RalteVioV2Fragment.newInstance(model)
}
