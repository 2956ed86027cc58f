package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.drawer.ui.DrawerViewModel
import com.application.zomato.R
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.android.toolbar.ZToolBar

/**
 * Binding of layout_drawer, the side menu screen: its toolbar, the content (the header bound to
 * the [viewModel] and the menu list), the loader and the error / empty states.
 */
class FragmentDrawerBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    val toolbar: ZToolBar = root.findViewById(R.id.toolbar)
    val contentContainer: View = root.findViewById(R.id.content_container)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
    val errorLayout: View = root.findViewById(R.id.error_layout)
    val noContentView: NoContentView = root.findViewById(R.id.no_content_view)
    private val headerContainer: View = root.findViewById(R.id.drawer_header)
    private val headerTitle: TextView = root.findViewById(R.id.drawer_header_title)
    private val headerSubtitle: TextView = root.findViewById(R.id.drawer_header_subtitle)

    /** The content part of the screen (header and list), padded by the fragment when no toolbar shows. */
    val contentBinding: Section = Section(root.findViewById(R.id.drawer_content))

    /** The screen's root as a binding of its own. */
    val rootBinding: Section = Section(root)

    var viewModel: DrawerViewModel? = null
        set(value) {
            field = value
            observeViewModel()
        }

    /** The content's view model: the header shows its title, subtitle and visibility. */
    var contentViewModel: DrawerViewModel? = null
        set(value) {
            field = value
            observeViewModel()
        }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        observeViewModel()
    }

    private fun observeViewModel() {
        val owner = lifecycleOwner ?: return
        val model = contentViewModel ?: viewModel ?: return
        model.titleData.observe(owner) { executeBindings() }
        model.subtitleData.observe(owner) { executeBindings() }
        model.visibility.observe(owner) { executeBindings() }
        executeBindings()
    }

    override fun executeBindings() {
        val model = contentViewModel ?: viewModel
        headerTitle.text = model?.titleData?.value?.text
        headerSubtitle.text = model?.subtitleData?.value?.text
        headerContainer.visibility = model?.visibility?.value ?: View.GONE
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        executeBindings()
    }

    /** A part of the screen bound on its own (it only follows the lifecycle owner it is given). */
    class Section(root: View) : ViewDataBinding(null, root, 0) {
        override fun executeBindings() {}

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

        override fun setVariable(variableId: Int, value: Any?): Boolean = false

        override fun hasPendingBindings(): Boolean = false

        override fun invalidateAll() {}
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentDrawerBinding =
            FragmentDrawerBinding(inflater.inflate(R.layout.layout_drawer, container, attachToParent))
    }
}
