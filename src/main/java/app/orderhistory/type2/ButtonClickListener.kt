/*
 * On click, reports the button data to the shared tracker when one exists, then passes the
 * holder's current data and the button's click action to the holder's interaction, if one is set.
 */
package app.orderhistory.type2

import android.view.View
import android.widget.LinearLayout
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonClickListener(
    private val buttonData: ButtonData,
    private val holder: OrderHistorySnippetType2View2,
    buttonParams: LinearLayout.LayoutParams
) : View.OnClickListener {
    override fun onClick(v: View?) {
        JsonHolder.helper?.getTracker()?.trackClick(buttonData)
        holder.interaction?.onOrderHistoryType2ButtonClicked(holder.currentData, buttonData.clickAction)
    }

}
