/*
 * Shows a user's profile page, kept in step with UserProfileViewModel's LiveData. onCreate wires
 * the pager, observers and click listeners, then asks for the user. Each user update goes through
 * showUser, which sets the loading, error and content views and fills the name, city, bio, counts
 * and tabs. The follow counts and edit button read viewModel.currentUser, so they do nothing until
 * a user has arrived. onDestroy detaches the view model from Disposer and from UserManager's
 * observers.
 */
package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.main.core.features.userpage.model.UserPageData
import app.main.core.features.userpage.tabs.UserPageTabAdapter
import app.main.core.features.userpage.viewmodel.UserProfileViewModel
import app.upload.store.Disposer
import app.user.api.UserFetcherImpl
import com.application.zomato.R
import com.application.zomato.data.User
import com.application.zomato.tabbed.home.ZBaseActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.usermanager.UserManager
import com.zomato.commons.network.Resource
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout

/**
 * A user's profile page, opened with the user's id ("USERID") as an extra; 0 (or none) is the
 * signed-in user's own page. It shows the user's name, city, bio and follow counts from
 * [UserProfileViewModel]; the own page also shows the unread notifications and an edit button.
 * Below them, the tabs the user's details list (UserPageTabAdapter: reviews, photos, been here, ...).
 */
class UserProfileActivity : ZBaseActivity() {

    lateinit var viewModel: UserProfileViewModel
    private lateinit var tabAdapter: UserPageTabAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        setupToolbar(getString(R.string.user_profile_title), true, 0, null)

        tabAdapter = UserPageTabAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.user_profile_pager).adapter = tabAdapter
        // With no "USERID" extra the id is 0, which the view model gets as it is.
        viewModel = UserProfileViewModel(intent.getIntExtra("USERID", 0), UserFetcherImpl())
        viewModel.userLiveData.observe(this, Observer { showUser(it) })
        // The emitted value is ignored: counts are read again from currentUser, so nothing changes
        // before the first user arrives.
        viewModel.followersCountLiveData.observe(this, Observer { viewModel.currentUser?.let { showCounts(it) } })
        viewModel.followCountLiveData.observe(this, Observer { count ->
            val unread = findViewById<TextView>(R.id.user_profile_notifications)
            // A null or zero count hides the unread badge. Only a non-null count updates the text,
            // so with 0 the text is set but stays hidden.
            unread.visibility = if (count != null && count > 0) View.VISIBLE else View.GONE
            if (count != null) unread.text = getString(R.string.user_profile_unread, count)
        })
        findViewById<View>(R.id.user_profile_edit).setOnClickListener {
            // createIntent may return null, and then nothing opens.
            EditProfileActivity.createIntent(this, viewModel.currentUser)?.let { startActivity(it) }
        }
        // The follow counts open the user's followers and following lists.
        findViewById<View>(R.id.user_profile_follow_counts).setOnClickListener {
            // Before the user has loaded, tapping the counts does nothing.
            val user = viewModel.currentUser ?: return@setOnClickListener
            startActivity(android.content.Intent(this, com.application.zomato.user.UserFollowActivity::class.java)
                .putExtra("USERID", viewModel.effectiveUserId)
                .putExtra("user_name", user.get_name())
                .putExtra("followers_count", user.followersCount)
                .putExtra("following_count", user.followingCount))
        }
        // Runs last, once every observer and listener is in place.
        viewModel.fetchUser()
    }

    private fun showUser(resource: Resource<User>?) {
        // The three states are set separately, so a LOADING resource that carries data shows the
        // spinner and the content together.
        val loading = resource?.status == Resource.Status.LOADING
        val user = resource?.data
        findViewById<View>(R.id.user_profile_progress).visibility = if (loading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.user_profile_error).visibility =
            if (resource?.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        findViewById<View>(R.id.user_profile_content).visibility = if (user != null) View.VISIBLE else View.GONE
        if (user == null) return
        findViewById<TextView>(R.id.user_profile_name).text = user.get_name()
        setText(R.id.user_profile_city, user.get_city())
        setText(R.id.user_profile_bio, user.bio)
        showCounts(user)
        showTabs(user)
        // This is the own page only when the resolved id is non-zero and equals the session's user
        // id, so id 0 never shows the edit button.
        val ownPage = viewModel.effectiveUserId != 0 && viewModel.effectiveUserId == app.session.SessionUtils.getUserId()
        findViewById<View>(R.id.user_profile_edit).visibility = if (ownPage) View.VISIBLE else View.GONE
    }

    private fun showCounts(user: User) {
        findViewById<TextView>(R.id.user_profile_follow_counts).text =
            getString(R.string.user_profile_follow_counts, user.followersCount, user.followingCount)
    }

    /** The user's tabs, once per list of tabs the details bring; no tabs, no strip. */
    private fun showTabs(user: User) {
        val tabs = user.tabs
        val strip = findViewById<ZIconFontTabLayout>(R.id.user_profile_tabs)
        val pager = findViewById<ViewPager>(R.id.user_profile_pager)
        strip.visibility = if (tabs.isNullOrEmpty()) View.GONE else View.VISIBLE
        pager.visibility = strip.visibility
        // This is an identity check, so a new emission with the same list instance skips
        // rebuilding the pager. A new list, even one with equal contents, rebuilds it.
        if (tabs.isNullOrEmpty() || tabAdapter.pageData?.tabs === tabs) return
        tabAdapter.pageData = UserPageData(viewModel.effectiveUserId, tabs)
        tabAdapter.notifyDataSetChanged()
        strip.setupWithViewPager(pager)
    }

    private fun setText(id: Int, text: String?) {
        val view = findViewById<TextView>(id)
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // Runs before super.onDestroy(), so the long-lived UserManager no longer holds the view
        // model once the page is gone.
        Disposer.unregister(viewModel)
        UserManager.getInstance().removeObserver(viewModel)
        super.onDestroy()
    }
}
