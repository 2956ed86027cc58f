/*
 * createViewHolder inflates the alert layout and builds an AlertViewHolder around it with a
 * communicator whose three button callbacks all call open. bindView hands the row's alert to that
 * holder.
 */
package app.ui.kit.snippets.renderers.alert.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.AlertActionCommunicator
import app.alert.ui.AlertViewHolder
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * An alert card (title, message, images, up to three buttons) as a list row, drawn by
 * AlertViewHolder; a button's tap runs its click action.
 */
class AlertViewRenderer : RvRenderer<AlertViewRenderer.Data, AlertViewRenderer.ViewHolder>(Data::class.java) {

    /** The row: the alert to show. */
    data class Data(val alertData: AlertData?) : UniversalRvData

    class ViewHolder(itemView: View, val alert: AlertViewHolder) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.location_correction_prompt, parent, false)
        /**
         * Each holder gets its own communicator, which captures its own view, so a tap uses the
         * context of the row it came from. Positive, negative and neutral taps are handled alike.
         */
        val communicator = object : AlertActionCommunicator {
            override fun onPositiveClick(positiveActionData: ButtonData?) = open(view, positiveActionData)
            override fun onNegativeClick(negativeActionData: ButtonData?) = open(view, negativeActionData)
            override fun onNeutralClick(neutralActionData: ButtonData?) = open(view, neutralActionData)
        }
        return ViewHolder(view, AlertViewHolder(view, communicator))
    }

    override fun bindView(item: Data, holder: ViewHolder?) {
        // A null holder binds nothing. A null alertData is passed on to the holder as it is.
        holder?.alert?.bind(item.alertData)
    }

    private fun open(view: View, button: ButtonData?) {
        // as? yields null instead of throwing when the view's context is not an Activity. A null
        // button yields a null click action.
        q8.b0.a.handleActionItemData(button?.clickAction, view.context as? Activity, null, null, 12)
    }
}
