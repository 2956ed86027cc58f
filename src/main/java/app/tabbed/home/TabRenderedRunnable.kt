/*
 * Records a TAB_RENDERED mark with both the trace manager and the perf tracer, tagged as the home
 * page and the O2 business type.
 */
package app.tabbed.home

import com.library.zomato.ordering.common.JumboPerfTrace
import app.tracing.TraceManager

object TabRenderedRunnable : Runnable {
    override fun run() {
        TraceManager.trace("TAB_RENDERED")
        JumboPerfTrace.recordTrace(
            "TAB_RENDERED",
            JumboPerfTrace.PageName.HOME,
            JumboPerfTrace.BusinessType.O2
        )
    }
}
