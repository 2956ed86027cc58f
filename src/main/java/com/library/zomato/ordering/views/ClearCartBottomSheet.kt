package com.library.zomato.ordering.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.ClearCartSheetLayoutRunnable
import app.ui.views.SpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The clear-cart confirmation sheet: a header, the rows of its [adapter] (previous-order rails and
 * image-text snippets, spaced by [SpacingItemDecoration]) and the button rows. Once laid out it
 * opens to the height of its header and buttons ([ClearCartSheetLayoutRunnable]).
 */
class ClearCartBottomSheet : BottomSheetDialogFragment() {

    /** The rows the sheet lists; set before the sheet's view is created. */
    var adapter: UniversalAdapter? = null

    /** Told of the user's choice on the sheet; set by whoever shows it. */
    var listener: ClearCartActionListener? = null

    lateinit var header_layout: View
    lateinit var button_layout: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_clear_cart_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header_layout = view.findViewById(R.id.header_layout)
        button_layout = view.findViewById(R.id.button_layout)
        view.findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@ClearCartBottomSheet.adapter
            addItemDecoration(SpacingItemDecoration(this@ClearCartBottomSheet))
        }
        view.post(ClearCartSheetLayoutRunnable(this, view))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismiss()
    }

    /** Told which of the sheet's buttons the user chose, or that the sheet was dismissed. */
    interface ClearCartActionListener {
        fun onButtonClicked(actionItemData: ActionItemData?)
        fun onDismiss()
    }
}
