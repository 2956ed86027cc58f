/*
 * Binds the reviews page layout to a ReviewDisplayViewModel built from the fragment's arguments.
 * It adds the child ReviewListFragment that draws the reviews. resetList and noContent go to
 * ReviewDisplayObserver instances, while loading toggles the progress view directly. Reviews are
 * fetched only on first creation.
 */
package com.application.zomato.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.ReviewDisplayBinding
import app.binding.ReviewDisplayFragmentBinding
import com.application.zomato.R
import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel
import unnamed.ReviewDisplayObserver

/**
 * A restaurant's reviews (review_display_fragment, bound by [ReviewDisplayBinding]): the list of
 * reviews (ReviewListFragment) under the loader, or the empty state when there are none.
 */
class ReviewDisplayFragment : Fragment() {

    /**
     * Lazy, so the arguments are read on first use. ViewModelProvider returns the instance it
     * already holds after a configuration change, so the factory runs only when none exists.
     */
    val viewModel: ReviewDisplayViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always builds this
            // one type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ReviewDisplayViewModel(arguments?.getInt("res_id") ?: 0, arguments) as T
        }).get(ReviewDisplayViewModel::class.java)
    }

    var binding: ReviewDisplayBinding? = null

    /**
     * Looks the id up in the current view on each call. It returns null before onCreateView and
     * after the view is destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.review_display_fragment, container, false)
        // Setting the binding's viewModel forces the lazy creation here, before onViewCreated
        // runs.
        binding = ReviewDisplayFragmentBinding.bind(root).also { it.viewModel = viewModel }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked by tag so that a child restored after recreation isn't added a second time.
        if (childFragmentManager.findFragmentByTag("ReviewListFragment") == null) {
            // commitNow attaches the list synchronously, before the observers below are
            // registered.
            childFragmentManager.beginTransaction()
                .add(R.id.review_list_container, ReviewListFragment(), "ReviewListFragment")
                .commitNow()
        }
        // The observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed.
        viewModel.resetList.observe(viewLifecycleOwner, ReviewDisplayObserver<Boolean>(0, this))
        viewModel.noContent.observe(viewLifecycleOwner, ReviewDisplayObserver<Boolean>(1, this))
        viewModel.loading.observe(viewLifecycleOwner) {
            // A null value counts as not loading.
            view.findViewById<View>(R.id.review_progress).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // After recreation the view model keeps its last values and LiveData delivers them again
        // to the new observers, so no new fetch is needed.
        if (savedInstanceState == null) viewModel.fetchReviews()
    }
}
