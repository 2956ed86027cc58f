/*
 * Shows an empty-state bottom sheet whose content depends on a "type" string. onCreate reads the
 * type, and onSaveInstanceState writes it back so that it survives recreation. onCreateView
 * inflates the layout and keeps its NoContentView. onViewCreated then builds NoContentItemData
 * from the type and passes it to that view.
 */
package com.application.zomato.newRestaurant.bottomsheet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.core.emptystates.NoContentItemData
import com.application.zomato.R
import com.application.zomato.newRestaurant.bottomsheet.RoundedBottomSheetDialogFragment
import com.zomato.ui.android.emptyStates.NoContentView

class ResBottomSheetEmptyStateFragment : RoundedBottomSheetDialogFragment() {

    companion object

    private var type: String? = null
    private var emptyStateView: NoContentView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the arguments. If both are null, type stays null and the
        // else branch in onViewCreated applies.
        val bundle = savedInstanceState ?: arguments
        bundle?.let { args ->
            type = args.getString("type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558596, container, false)
        emptyStateView = view.findViewById(R.id.ncv)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = NoContentItemData()
        // ERROR_MENU and ERROR_REVIEW each set a title and their own type code. Any other value,
        // including null, sets only type 2 and no title.
        when (type) {
            "ERROR_MENU" -> {
                data.setTitle(2131822785)
                data.type = 8
            }
            "ERROR_REVIEW" -> {
                data.setTitle(2131822800)
                data.type = 6
            }
            else -> {
                data.type = 2
            }
        }
        // If the layout has no view with id ncv, the field is null and nothing is set.
        emptyStateView?.setItem(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
