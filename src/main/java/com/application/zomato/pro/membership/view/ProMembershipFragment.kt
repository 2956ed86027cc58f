package com.application.zomato.pro.membership.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.pro.homepage.view.ProHomePageInitModel

/** The membership home tab page; its init model is kept under "init_model" as the plan pages do. */
class ProMembershipFragment : Fragment() {

    companion object {
        fun newInstance(initModel: ProHomePageInitModel): ProMembershipFragment =
            ProMembershipFragment().apply {
                arguments = Bundle().apply { putSerializable("init_model", initModel) }
            }
    }

    /** The screen hosting the page: it holds the membership home's data the page shows. */
    interface Host {
        fun getHomePageData(): com.application.zomato.pro.planPage.v1.data.ProHomePageData?
    }
}
