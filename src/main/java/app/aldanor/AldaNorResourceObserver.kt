/*
 * Drives the story parent fragment's screen from a Resource stream: loading shows the progress
 * bar, failure shows the retry panel with the resource message, and success hides both and mounts
 * a child story fragment. On success the payload is read as ZStoryTypePiggybackData, its parent
 * story id is copied into the fragment's piggybackData, and the type of the first story's page
 * data picks which of three child fragments to create. The whole payload is serialized into that
 * child's arguments under a type-specific key, and the child replaces whatever the child container
 * holds.
 */
package app.aldanor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.AldaNorParentFragment
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType1
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType2
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType3
import com.library.zomato.ordering.aldaNor.ZStoryTypePiggybackData
import com.library.zomato.ordering.aldaNor.data.ZStoryType1Data
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import java.io.Serializable

/**
 * Generic only to satisfy Observer<T>; every value is cast to a nullable Resource, so a T that is
 * not a Resource makes onChanged throw ClassCastException.
 */
class AldaNorResourceObserver<T>(val parentFragment: AldaNorParentFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // A null value is ignored entirely.
        val resource = value as Resource<*>?

        if (resource != null) {
            // Status order: success, failure, loading
            when (resource.status.ordinal) {
                // Branches on the enum ordinal, so reordering the Resource status constants would
                // swap these screens; ordinals above 2 do nothing.
                0 -> {
                    // Skipped when the fragment has no piggybackData; a null payload sets storyId
                    // to null.
                    parentFragment.piggybackData?.let {
                        it.storyId = (resource.data as ZStoryTypePiggybackData?)?.parentStoryId
                    }
                    parentFragment.view?.findViewById<ZProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    // The progress bar and content container are skipped silently when absent, but
                    // this lookup uses !! and throws NullPointerException when the fragment has no
                    // view.
                    parentFragment.view?.findViewById<LinearLayout>(R.id.retryContainer)!!.visibility = View.GONE
                    parentFragment.view?.findViewById<FrameLayout>(R.id.childFragmentContainer)?.visibility = View.VISIBLE

                    // storyData is the first story's storyPageData: the run block ignores its
                    // receiver and repeats the lookup at index 0 on the payload's stories, so
                    // storyData is null when the payload or its stories are null or that lookup
                    // yields null.
                    val storyData = (resource.data as ZStoryTypePiggybackData?)?.stories?.let {
                        q8.b0.a.getOrNull(it, 0)
                    }?.run {
                        (resource.data as ZStoryTypePiggybackData?)
                            ?.stories?.let { q8.b0.a.getOrNull(it, 0) }?.storyPageData
                    }

                    // Only the three known page data types mount a child; any other type or null
                    // leaves the container visible with whatever child it already holds.
                    if (storyData is ZStoryType1Data) {
                        // Mounting runs only while the fragment is added and its activity is
                        // neither finishing nor destroyed; childFragmentManager throws
                        // IllegalStateException on a fragment not attached to a host.
                        parentFragment.takeIf { it.isAdded }?.let {
                            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                                val transaction = parentFragment.childFragmentManager.beginTransaction()
                                val storyList = (resource.data as ZStoryTypePiggybackData?)?.stories
                                val storyType1Fragment = ZStoryFragmentType1()
                                // Stored on the parent before the transaction, so
                                // parentFragment.childFragment already points at the new child
                                // while the commit is still pending.
                                parentFragment.childFragment = storyType1Fragment

                                val bundle = Bundle()
                                // The entire payload, not a single story, is put into the
                                // arguments under the type-1 key.
                                bundle.putSerializable(
                                    "zstory_type_1_data",
                                    resource.data as Serializable?
                                )
                                storyType1Fragment.arguments = bundle

                                // replace removes any fragment already in childFragmentContainer,
                                // so each success swaps in a fresh child instead of stacking them.
                                transaction.replace(
                                    R.id.childFragmentContainer,
                                    parentFragment.childFragment!!,
                                    AldaNorParentFragment.TAG
                                )
                                // commit is asynchronous; the child appears once the
                                // FragmentManager runs its pending transactions.
                                transaction.commit()
                            }
                        }
                    } else if (storyData is ZStoryType2Data) {
                        parentFragment.takeIf { it.isAdded }?.let {
                            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                                val transaction = parentFragment.childFragmentManager.beginTransaction()
                                val storyList = (resource.data as ZStoryTypePiggybackData?)?.stories
                                val storyType2Fragment = ZStoryFragmentType2()
                                parentFragment.childFragment = storyType2Fragment

                                val bundle = Bundle()
                                bundle.putSerializable(
                                    "zstory_type_2_data",
                                    resource.data as Serializable?
                                )
                                storyType2Fragment.arguments = bundle

                                transaction.replace(
                                    R.id.childFragmentContainer,
                                    parentFragment.childFragment!!,
                                    AldaNorParentFragment.TAG
                                )
                                transaction.commit()
                            }
                        }
                    } else if (storyData is ZStoryType3Data) {
                        parentFragment.takeIf { it.isAdded }?.let {
                            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                                val transaction = parentFragment.childFragmentManager.beginTransaction()
                                val storyType3Fragment = ZStoryFragmentType3()
                                val bundle = Bundle()

                                bundle.putSerializable(
                                    "zstory_type_3_data",
                                    resource.data as Serializable?
                                )
                                storyType3Fragment.arguments = bundle
                                parentFragment.childFragment = storyType3Fragment

                                transaction.replace(
                                    R.id.childFragmentContainer,
                                    storyType3Fragment,
                                    AldaNorParentFragment.TAG
                                )
                                transaction.commit()
                            }

                        }
                    }
                }

                // Failure hides the content and progress bar, shows the retry panel and puts
                // resource.message into errorText.
                1 -> {
                    parentFragment.view?.findViewById<FrameLayout>(R.id.childFragmentContainer)?.visibility = View.GONE
                    parentFragment.view?.findViewById<ZProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    parentFragment.view?.findViewById<LinearLayout>(R.id.retryContainer)!!.visibility = View.VISIBLE
                    // A missing view or errorText view throws NullPointerException before the
                    // message is set.
                    val errorText = parentFragment.view?.findViewById<ZTextView>(R.id.errorText)!!
                    errorText.text = resource.message
                }
                // Loading leaves only the progress bar visible; the retry container lookup again
                // uses !!.
                2 -> {
                    parentFragment.view?.findViewById<FrameLayout>(R.id.childFragmentContainer)?.visibility = View.GONE
                    parentFragment.view?.findViewById<ZProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                    parentFragment.view?.findViewById<LinearLayout>(R.id.retryContainer)!!.visibility = View.GONE
                }
            }
        }

    }

}
