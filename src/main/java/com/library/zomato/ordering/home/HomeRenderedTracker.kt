/*
 * A function object that, when invoked with a RecyclerView, stops the O2_HOME_RENDERED trace in
 * both TraceManager and JumboPerfTrace, ignoring the view.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import app.tracing.TraceManager
import com.library.zomato.ordering.common.JumboPerfTrace

object HomeRenderedTracker : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        TraceManager.stopTrace("O2_HOME_RENDERED")
        JumboPerfTrace.stopTrace(
            "O2_HOME_RENDERED",
            JumboPerfTrace.PageName.HOME,
            JumboPerfTrace.BusinessType.O2
        )
    }
}
