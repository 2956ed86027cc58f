/*
 * Shows the no_table_finder layout. The pager adapter uses it for the table finder tab when the
 * cached city is null or has no table finder.
 */
package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R

class TestFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.no_table_finder, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
