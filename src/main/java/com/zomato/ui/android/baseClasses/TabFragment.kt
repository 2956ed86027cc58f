package com.zomato.ui.android.baseClasses

import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

/**
 * Base of the fragments shown as tabs of the home pager: a LazyStubFragment, so a tab inflates
 * its layout only when it is first selected.
 */
abstract class TabFragment : LazyStubFragment()
