/*
 * Shows a dialog whose body is a vertical list, with its renderers, items, corner radius and close
 * hook all taken from the interaction provider. onCreateView inflates the binding and styles the
 * window, then onViewCreated builds a UniversalAdapter and fills it. Both first call
 * dismissIfNotInitialised and return early when interaction is null, so a fragment without its
 * provider logs the problem and closes rather than reaching the !! calls.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.menucart.popup.GenericPopupProvider
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutRvDialogBinding
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.InteractionNotInitialisedException
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer

class RvDialogFragment : DialogFragment() {
    var binding: LayoutRvDialogBinding? = null
    /**
     * Must be set before the view is created; it is a plain field, so a recreated fragment starts
     * with it null.
     */
    var interaction: GenericPopupProvider? = null

    fun dismissIfNotInitialised() {
        val interactionProvider = interaction
        if (interactionProvider == null) {
            val exception = InteractionNotInitialisedException("Interaction not initialialised, dismissing softly")
            ZCrashLogger.logException(exception)
            val safeActivity = activity
            safeActivity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed && isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutRvDialogBinding.inflate(inflater,container, false)

        dismissIfNotInitialised()
        // The root is still returned so the fragment has a view until the dismissal takes effect.
        if (interaction == null) return binding?.root

        // Clears the window background so that only the rounded white container set below shows.
        dialog?.window?.decorView?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
        
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewUtils.setRoundedBackground(
            binding?.container!!,
            ResourceUtils.getColor(R.color.sushi_white),
            interaction!!.getCornerRadius()
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dismissIfNotInitialised()
        if (interaction == null) return

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        // Unchecked cast of the provider's renderers to the list type that UniversalAdapter
        // accepts.
        @Suppress("UNCHECKED_CAST")
        val adapter = UniversalAdapter(interaction!!.getRenderers() as List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>)
        binding?.recyclerView?.adapter = adapter

        adapter.setItems(interaction!!.getDataItems())

        // Lets the provider close the dialog, and dismiss runs only while the dialog is showing.
        interaction?.setCloseDialogCallback {
            dialog?.let {
                if(it.isShowing) it.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
