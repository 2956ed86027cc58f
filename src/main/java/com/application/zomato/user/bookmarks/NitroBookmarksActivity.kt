package com.application.zomato.user.bookmarks

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ui.BaseCartItemViewHolder
import app.bookmarks.ui.BookmarksViewModel
import app.bookmarks.ui.SearchBarListener
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * The user's bookmarks: the saved restaurants [BookmarksViewModel] loads (a page at a time), a
 * search among them, and the empty state the answer gives when there are none. The location
 * header's bookmarks action and the link zomato://bookmarks start it; zomato://bookmarks/mycollection?<id>
 * opens one collection ("mycollection").
 */
class NitroBookmarksActivity : ZBaseActivity() {

    lateinit var viewModel: BookmarksViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nitro_bookmarks)
        viewModel = BookmarksViewModel(BaseCartItemViewHolder(this), intent.getStringExtra("mycollection"))
        viewModel.setupRecyclerView(findViewById<RecyclerView>(R.id.bookmarks_recycler))
        findViewById<VSearchBar>(R.id.bookmarks_search).setOnTextChangeListener(SearchBarListener(viewModel))
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = render()
        })
        render()
    }

    private fun render() {
        val vm = viewModel
        findViewById<View>(R.id.bookmarks_empty).visibility = if (vm.isEmptyVisible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.bookmarks_recycler).visibility = if (vm.isEmptyVisible) View.GONE else View.VISIBLE
        val search = findViewById<VSearchBar>(R.id.bookmarks_search)
        search.visibility = if (vm.isSearchBarVisible) View.VISIBLE else View.GONE
        if (search.hint != vm.searchHint) search.hint = vm.searchHint
        findViewById<View>(R.id.bookmarks_progress).visibility =
            if (vm.isRefreshing || vm.isFooterVisible) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }
}
