/*
 * Shows search results in a bottom sheet. `newInstance` stores the action's post body and header
 * in an `InitModel` argument. `onActivityCreated` reads that model back, adjusts it for sheet
 * display and hands it to a child `SearchV14Fragment`. It then wires dismissal and fills the
 * header texts.
 */
package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.resources3.ResourceUtils
import app.alert.ui.StringUtils
import com.library.zomato.ordering.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import kotlinx.android.synthetic.main.layout_search_v14_bottomsheet.*

class SearchV14BottomSheetFragment : BaseBottomSheetProviderFragment() {

    companion object {
        /** The sheet of an "open_search_results_bottomsheet" action: its header over the results its post body asks for. */
        @JvmStatic
        fun newInstance(data: OpenSearchResultBottomsheetData): SearchV14BottomSheetFragment =
            SearchV14BottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // `onActivityCreated` reads this same key back, so both places must agree on
                    // it.
                    putSerializable("KEY_SEARCH_INITMODEL", SearchV14Activity.InitModel(postBodyParams = data.postBody, header = data.header))
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.layout_search_v14_bottomsheet, container)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing or wrongly typed argument becomes null through `as?`. `apply` changes this
        // same model object, which the child fragment then receives.
        val merchantsModel = (arguments?.get("KEY_SEARCH_INITMODEL") as? SearchV14Activity.InitModel)
            ?.apply {
                disableAndHideLocationSnippet = true
                height = ViewGroup.LayoutParams.WRAP_CONTENT // search should wrap content
            }

        // Without a model there is nothing to show, so the whole hosting activity is finished, not
        // just the sheet.
        if (merchantsModel == null) {
            activity?.finish()
            return
        }

        val fragment = SearchV14Fragment()
        fragment.arguments = Bundle().apply {
            putSerializable("KEY_SEARCH_INITMODEL", merchantsModel)
        }
        val transaction = childFragmentManager.beginTransaction()
        // `replace` swaps out any fragment already in `R.id.container`, so only one search
        // fragment is hosted there.
        transaction.replace(R.id.container, fragment, null)
        transaction.commit()
        StringUtils.setupDialogDismiss(dialog, dataContainer, crossButtonContainer, crossButton) { dismiss() }
        // The header title may be null. A details string resource is passed alongside it.
        title.setTextData(ZTextData.create(
            26,
            merchantsModel.header?.title,
            ResourceUtils.getString(R.string.details)
        ))
        subtitle.setTextData(ZTextData.create(
            13,
            merchantsModel.header?.subtitle,
            colorResId = R.color.sushi_grey_700
        ))
        locationHeaderSeperator.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
