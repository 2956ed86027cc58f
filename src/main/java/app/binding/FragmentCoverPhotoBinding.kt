/*
 * Builds the cover photo screen's binding by hand. Setting the view model, either directly or
 * through setVariable, calls invalidateAll, and invalidateAll runs executeBindings at once. The
 * first run that has a view model gives the list a two-column grid and an adapter that renders
 * cover photos for that model.
 */
package app.binding

import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.cover.view.CoverPhotoRenderer
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Binding of fragment_cover_photo: the grid of cover photos ([rv], two a row, drawn by
 * [CoverPhotoRenderer] for the bound [viewModel]) and the page's progress bar.
 */
class FragmentCoverPhotoBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val rv: RecyclerView = root.findViewById(R.id.rv)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)

    var viewModel: CoverPhotosViewModel? = null
        set(value) {
            field = value
            // invalidateAll runs executeBindings synchronously, so the grid is set up inside this
            // setter.
            invalidateAll()
        }

    override fun executeBindings() {
        // With no view model nothing is bound, and the list stays without a layout manager or
        // adapter.
        val vm = viewModel ?: return
        // The adapter check makes the setup happen once, so a later view model does not reach the
        // renderer made for the first one.
        if (rv.adapter == null) {
            rv.layoutManager = GridLayoutManager(root.context, 2)
            rv.adapter = UniversalAdapter(listOf(CoverPhotoRenderer(vm)))
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // The variableId is not checked. Any value that is not a CoverPhotosViewModel, including
        // null, is refused.
        if (value !is CoverPhotosViewModel) return false
        viewModel = value
        return true
    }

    /**
     * Bindings run synchronously in invalidateAll, so none are left pending.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        executeBindings()
    }

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCoverPhotoBinding = FragmentCoverPhotoBinding(null, view)
    }
}
