package com.zomato.android.book.checkavailability.fragments

import androidx.fragment.app.Fragment

/** The table finder home tab page; the pager adapter sets its arguments (filter data, res, source). */
class TableFinderFragment : Fragment()
