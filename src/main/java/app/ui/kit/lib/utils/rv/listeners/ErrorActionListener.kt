package app.ui.kit.lib.utils.rv.listeners

import android.view.View
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/** The button of an error row was tapped; [view] is the row. */
interface ErrorActionListener {
    fun onActionClicked(data: ErrorType1Data, view: View)
}
