/*
 * getFragment builds the page by packing its four inputs into the arguments Bundle under the KEY_
 * constants, so they survive the fragment being recreated.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import java.io.Serializable

/**
 * The generic snippets home tab page: the tab's query params, page type and config are kept in its
 * arguments.
 */
class HomeListGenericHeaderFragment : Fragment() {

    companion object {
        /**
         * Readers fetch the values with these keys, and KEY_QUERY_PARAMS comes back as a HashMap,
         * not the caller's map.
         */
        const val KEY_QUERY_PARAMS = "query_params"
        const val KEY_PAGE_TYPE = "page_type"
        const val KEY_CONFIG = "config"
        const val KEY_EXTRA = "extra"

        fun getFragment(
            queryParams: Map<String, String>?,
            pageType: String?,
            config: GenericFragmentConfig?,
            extra: Serializable?
        ): HomeListGenericHeaderFragment = HomeListGenericHeaderFragment().apply {
            arguments = Bundle().apply {
                // The map is copied into a HashMap because putSerializable takes only Serializable
                // values and Map is not; a null map stores null.
                putSerializable(KEY_QUERY_PARAMS, queryParams?.let { HashMap(it) })
                putString(KEY_PAGE_TYPE, pageType)
                putSerializable(KEY_CONFIG, config)
                putSerializable(KEY_EXTRA, extra)
            }
        }
    }
}
