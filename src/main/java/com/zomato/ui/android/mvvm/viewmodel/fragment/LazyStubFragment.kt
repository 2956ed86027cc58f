package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.zomato.ui.android.baseClasses.BaseFragment

/**
 * A fragment whose real layout is inflated only once it is visible to the user. onCreateView
 * returns an empty container; the layout named by getLayoutResourceId() is inflated into it (and
 * onViewInflated called) when the view exists and the user-visible hint is set, which for pager
 * pages is the moment the page is selected and for plainly added fragments right away.
 *
 * A pager can tag the instance with a stable id through updateHashCodeInBundle and read it back
 * with getStubHashCode.
 */
abstract class LazyStubFragment : BaseFragment() {

    private var stubContainer: FrameLayout? = null
    private var inflated = false
    private var savedState: Bundle? = null

    abstract fun getLayoutResourceId(): Int

    /** Called once per view, with the inflated layout, when the fragment first becomes visible. */
    open fun onViewInflated(view: View, savedInstanceState: Bundle?) {}

    /** The inflater the layout is inflated with; subclasses may wrap it in another theme. */
    open fun getThemedInflater(inflater: LayoutInflater): LayoutInflater = inflater

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = FrameLayout(inflater.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        stubContainer = root
        inflated = false
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedState = savedInstanceState
        @Suppress("DEPRECATION")
        if (userVisibleHint) inflateStub()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        @Suppress("DEPRECATION")
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) inflateStub()
    }

    override fun onResume() {
        super.onResume()
        @Suppress("DEPRECATION")
        if (userVisibleHint) inflateStub()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stubContainer = null
        inflated = false
    }

    private fun inflateStub() {
        val root = stubContainer ?: return
        if (inflated) return
        inflated = true
        isInvalidated = false
        val view = getThemedInflater(layoutInflater).inflate(getLayoutResourceId(), root, false)
        root.addView(view)
        viewBinding = createViewBinding(view)
        onViewInflated(view, savedState)
    }

    /** Stores [hashCode] in [bundle] (a new one if null) under the stub key and returns it. */
    fun updateHashCodeInBundle(bundle: Bundle?, hashCode: Long): Bundle {
        val args = bundle ?: Bundle()
        args.putLong(KEY_STUB_HASH_CODE, hashCode)
        return args
    }

    /** The id stored by updateHashCodeInBundle, or 0 when none was stored. */
    fun getStubHashCode(): Int = arguments?.getLong(KEY_STUB_HASH_CODE, 0L)?.toInt() ?: 0

    companion object {
        const val KEY_STUB_HASH_CODE = "lazy_stub_hash_code"
    }

    /** Whether the host may show its zalvorix strip over this page; pages that must stay clear return false. */
    open fun shouldShowZalvorixInFragment(): Boolean = true

    /** The data binding of the inflated layout, made by createViewBinding; null for pages without one. */
    var viewBinding: ViewDataBinding? = null
        private set

    /** Builds the data binding of [view], the page's freshly inflated layout; none by default. */
    open fun createViewBinding(view: View): ViewDataBinding? = null

    /**
     * True once the pager kept this page through a data change (see [shouldInvalidate]); the page
     * reads it to refresh, and a fresh inflation clears it.
     */
    var isInvalidated: Boolean = false
        private set

    /** Marks the page for a refresh: the pager kept it through a change of its tab data. */
    fun shouldInvalidate() {
        isInvalidated = true
    }
}
