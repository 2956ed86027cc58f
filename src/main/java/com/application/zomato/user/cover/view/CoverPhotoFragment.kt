/*
 * Builds the cover photo screen with data binding and a CoverPhotosViewModel, which wraps a
 * CoverPhotoViewModel and calls back into this fragment. onCreateView must run before
 * onViewCreated, because onViewCreated reads the lateinit viewModel to attach observers for
 * resource, image selection, upload and close events. Each observer is tied to the view lifecycle.
 * Closing finishes the host activity.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.FragmentCoverPhotoBinding
import app.lorsavel.network.CoverPhotoViewModel
import app.client.main.user.coverphoto.observers.CloseObserver
import app.client.main.user.coverphoto.observers.ImageSelectionObserver
import app.client.main.user.coverphoto.observers.UploadObserver
import com.application.zomato.R
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.ui.android.baseClasses.BaseFragment

class CoverPhotoFragment : BaseFragment(), CoverPhotosViewModel.Callback {

    private lateinit var binding: FragmentCoverPhotoBinding
    lateinit var viewModel: CoverPhotosViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cover_photo, container, false)
        // A new view model is built each time the view is created, so its state is dropped along
        // with the old view.
        viewModel = CoverPhotosViewModel(CoverPhotoViewModel(), this)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EmptyResourceObserver ignores every value, so resource updates reach no handler on this
        // screen.
        viewModel.resourceLiveData.observe(viewLifecycleOwner, EmptyResourceObserver)
        viewModel.imageSelectionLiveData.observe(viewLifecycleOwner, ImageSelectionObserver(this))
        viewModel.uploadLiveData.observe(viewLifecycleOwner, UploadObserver(this))
        viewModel.closeLiveData.observe(viewLifecycleOwner, CloseObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This Callback method ends the whole host activity, not only this fragment.
     */
    override fun onClose() {
        activity?.finish()
    }
}
