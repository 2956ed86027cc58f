package com.application.zomato.pro.planPage.v1.data

import androidx.lifecycle.LiveData
import app.proplan.model.RalteVioAction
import app.proplan.model.RalteVioActionError
import app.proplan.model.RalteVioModel
import app.proplan.model.RalteVioRepository
import app.proplan.model.RalteVioResult

/** The plan page's repository as the view model gets it: every call goes to [store]. */
class RalteVioRepositoryImpl(private val store: RalteVioRepository) : RalteVioRepository() {

    override val pageModel: LiveData<RalteVioModel>
        get() = store.pageModel

    override fun dispatch(action: RalteVioAction) = store.dispatch(action)

    override fun publish(result: RalteVioResult) = store.publish(result)

    override fun reportError(error: RalteVioActionError) = store.reportError(error)
}
