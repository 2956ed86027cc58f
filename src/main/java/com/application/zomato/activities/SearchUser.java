/*
 * Runs a user search screen that reacts to typing. The text watcher starts a UserSearchTask for
 * queries of two or more characters when no search is marked as running. Otherwise it queues a
 * FollowUpSearchTask, which later starts a search only if its query still matches the latest text.
 * Emptying the field cancels queued follow-ups and clears the list. Results go into a ListView
 * through UserListAdapter, and follow events update rows in place. The tasks and the watcher share
 * the query, isSearching, skipSearch and suppressResults fields. Those fields decide whether a
 * finished search shows its results.
 */
package com.application.zomato.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.User;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.auth.token.NetworkUtils;
import app.cache.ResponseCache;
import app.events.FollowEventListener;
import app.http.NetworkConfig;
import app.resources3.KeyboardPaddingHelper;
import app.resources3.ResourceUtils;
import app.session.SessionUtils;
import app.analytics.AnalyticsTracker;
import app.ui.base.BaseActivity;
import app.ui.callbacks.SearchUserClickListener;
import app.ui.callbacks.SearchUserFollowListener;
import app.upload.store.Disposer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

public class SearchUser extends BaseActivity implements FollowEventListener {
    public ZomatoApp app;
    public UserListAdapter adapter;
    public int currentUserId;
    /**
     * Set to true inside doInBackground, on a background thread, and to false in onPostExecute. A
     * keystroke that arrives before the background work starts still sees false and starts another
     * full search.
     */
    public boolean isSearching;
    public ZTextView mEmptyMsg;
    public NoContentView mNoContentView;
    /**
     * Follow-up tasks started while a search was running. They are cancelled and cleared only when
     * the text becomes empty.
     */
    public ArrayList<FollowUpSearchTask> pendingSearches = new ArrayList<>();
    /**
     * Latest field text. FollowUpSearchTask compares against it, and the no-results messages
     * format it. It can be newer than the query whose results are being shown.
     */
    public String query = null;
    public SecondarySearchEditText searchEditText;
    /**
     * Flips between 0 and 1 after each follow-up is queued, for example 0 to 1 to 0. It resets to
     * 0 only when emptying the text cancels pending follow-ups.
     */
    public int searchToggle = 0;
    public int screenWidth;
    /**
     * True after the text is emptied. A search that finishes later with a non-empty list then
     * hides the result views instead of showing them.
     */
    public boolean skipSearch = false;
    public Timer debounceTimer;
    /**
     * onTextChanged sets suppressResults and cancels the old timer. afterTextChanged then
     * schedules a new timer that clears suppressResults after debounceDelay milliseconds. A search
     * finishing during that window does not replace the list.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            SearchUser.this.query = s.toString();
            final String searchQuery = SearchUser.this.query;
            SearchUser.this.debounceTimer = new Timer();
            SearchUser.this.debounceTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    SearchUser.this.suppressResults = false;
                }
            }, SearchUser.this.debounceDelay);
            if (!SearchUser.this.searchEditText.getText().equals(searchQuery)) {
                return;
            }
            // A one-character query matches neither branch, so it neither searches nor clears. For
            // example, a does nothing, while ab searches.
            if (searchQuery.length() >= 2) {
                SearchUser.this.skipSearch = false;
                if (!SearchUser.this.isSearching) {
                    new UserSearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, searchQuery);
                    return;
                }
                FollowUpSearchTask task = new FollowUpSearchTask(searchQuery, SearchUser.this.searchToggle);
                // The task is added before execution, so a task rejected by the executor stays in
                // the list and the toggle still flips.
                SearchUser.this.pendingSearches.add(task);
                try {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } catch (RejectedExecutionException e) {
                }
                SearchUser.this.searchToggle = (SearchUser.this.searchToggle + 1) % 2;
            } else if (searchQuery.length() == 0) {
                SearchUser.this.skipSearch = true;
                // Cancelling with true may interrupt a running follow-up. searchToggle is reset
                // only if there were pending tasks.
                if (!(SearchUser.this.pendingSearches == null || SearchUser.this.pendingSearches.isEmpty())) {
                    for (int cnt = 0; cnt < SearchUser.this.pendingSearches.size(); cnt++) {
                        SearchUser.this.pendingSearches.get(cnt).cancel(true);
                    }
                    SearchUser.this.pendingSearches.clear();
                    SearchUser.this.searchToggle = 0;
                }
                if (SearchUser.this.adapter != null) {
                    SearchUser.this.adapter.clear();
                    SearchUser.this.adapter.notifyDataSetChanged();
                }
                try {
                    SearchUser.this.findViewById(2131367421).setVisibility(View.GONE);
                    SearchUser.this.mNoContentView.setVisibility(View.GONE);
                    SearchUser.this.mEmptyMsg.setVisibility(View.GONE);
                } catch (Exception e2) {
                    ZCrashLogger.logException(e2);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SearchUser.this.suppressResults = true;
            if (SearchUser.this.debounceTimer != null) {
                SearchUser.this.debounceTimer.cancel();
            }
        }
    };
    /**
     * Delay in milliseconds before suppressResults is cleared after a text change.
     */
    public long debounceDelay = 10;
    public boolean suppressResults = false;

    /**
     * Sends a button_tap event for the search_foodies_page screen with the given name and two
     * values.
     */
    public static void trackButtonTap(SearchUser activity, String eventName, String value1, String value2) {
        AnalyticsTracker.trackEvent(eventName, "search_foodies_page", value1, value2, "button_tap");
    }

    /**
     * Keeps the same users list it hands to ArrayAdapter, so onFollowUpdated can edit entries in
     * place and then call notifyDataSetChanged.
     */
    public class UserListAdapter extends ArrayAdapter<User> {
        public final SearchUser searchUser = SearchUser.this;
        public NitroUserSnippet userSnippet;
        public UserSnippetData userSnippetData;
        public ArrayList<User> users;

        public UserListAdapter(Context context, int rowLayout, ArrayList<User> users, int target) {
            super(context, rowLayout, users);
            this.users = users;
        }

        /**
         * Each row reuses or creates a NitroUserSnippet with fresh snippet data. Only position 0
         * gets top padding, and only the last position shows a bottom separator. With three users,
         * row 0 is padded and row 2 has the separator. A user with ID -1 is replaced by a spinner
         * row. Other users with non-positive IDs, or null users, get no listeners.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean z = false;
            if (convertView == null) {
                convertView = new NitroUserSnippet(parent.getContext());
            }
            if (position == 0) {
                convertView.setPadding(0, ResourceUtils.getDimensionPixelOffset(2131165641), 0, 0);
            } else {
                convertView.setPadding(0, 0, 0, 0);
            }
            this.userSnippet = (NitroUserSnippet) convertView;
            User oneUser = this.users.get(position);
            UserSnippetData userSnippetData2 = new UserSnippetData(oneUser);
            this.userSnippetData = userSnippetData2;
            userSnippetData2.setShowTopSeparator(true);
            this.userSnippetData.setTopSeparatorType(0);
            this.userSnippetData.setBottomSeparatorType(0);
            UserSnippetData userSnippetData3 = this.userSnippetData;
            if (position == this.users.size() - 1) {
                z = true;
            }
            userSnippetData3.setShowBottomSeparator(z);
            this.userSnippet.setUserSnippetData(this.userSnippetData);
            if (oneUser == null || oneUser.getId() <= 0 || this.userSnippet == null) {
                if (oneUser != null && oneUser.getId() == -1) {
                    // Placeholder row: a centered loading spinner
                    LinearLayout row = new LinearLayout(SearchUser.this);
                    convertView = row;
                    convertView.setBackgroundResource(R.color.color_white);
                    // The spinner row's height is a fifth of the screen width, for example 216 px
                    // on a 1080 px wide screen.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(-1, SearchUser.this.screenWidth / 5));
                    row.setGravity(Gravity.CENTER);
                    ProgressBar progressBar = new ProgressBar(SearchUser.this, null, android.R.attr.progressBarStyleSmallInverse);
                    row.addView(progressBar);
                    progressBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                }
            } else {
                // The follow button listener is skipped for the signed-in user's own row. The row
                // click listener is set for every positive ID.
                if (oneUser.getId() != SearchUser.this.currentUserId) {
                    this.userSnippet.setFollowButtonClickInterface(new SearchUserFollowListener(this, oneUser));
                }
                this.userSnippet.setSnippetClickListener(new SearchUserClickListener(this, oneUser, position));
            }
            return convertView;
        }
    }

    /**
     * Fetches users matching one query through ResponseCache under the SUGGESTEDUSERS key. The
     * query is URL-encoded as UTF-8, so a b becomes a+b. The city_id comes from the application
     * instance.
     */
    public class UserSearchTask extends AsyncTask<String, Void, Boolean> {
        public String userQuery;
        public ArrayList<User> users;

        public UserSearchTask() {
            this.users = new ArrayList<>();
        }

        @Override
        public Boolean doInBackground(String... params) {
            this.userQuery = params[0];
            SearchUser.this.isSearching = true;
            try {
                // The constructor's empty list is cleared in onPreExecute, so a thrown exception
                // leaves users null and the task reports FALSE.
                this.users = (ArrayList) ResponseCache.fetchFromNetwork(NetworkConfig.getServer() + "usersearch.json?q=" + URLEncoder.encode(this.userQuery, StandardCharsets.UTF_8.name()) + "&city_id=" + SearchUser.this.app.cityId + NetworkUtils.getLangQuery(), "SUGGESTEDUSERS");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            if (this.users != null) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        @Override
        public void onPreExecute() {
            this.users = null;
            SearchUser.this.mNoContentView.setVisibility(View.GONE);
            SearchUser.this.mEmptyMsg.setVisibility(View.GONE);
            SearchUser.this.findViewById(2131367421).setVisibility(View.GONE);
            SearchUser.this.searchEditText.setLoading(true);
        }

        @Override
        public void onPostExecute(Boolean success) {
            SearchUser.this.searchEditText.setLoading(false);
            SearchUser.this.isSearching = false;
            if (success.booleanValue()) {
                ArrayList<User> arrayList = this.users;
                if (arrayList != null && arrayList.isEmpty()) {
                    SearchUser.this.findViewById(2131367421).setVisibility(View.GONE);
                    SearchUser.this.mNoContentView.setNoContentViewType(2);
                    SearchUser.this.mNoContentView.setMessage(ResourceUtils.getFormattedString(2131822798, SearchUser.this.query));
                    SearchUser.this.mNoContentView.setVisibility(View.GONE);
                    SearchUser.this.mEmptyMsg.setText(ResourceUtils.getFormattedString(2131822798, SearchUser.this.query));
                    SearchUser.this.mEmptyMsg.setVisibility(View.VISIBLE);
                    return;
                } else if (SearchUser.this.skipSearch) {
                    SearchUser.this.findViewById(2131367421).setVisibility(View.GONE);
                    SearchUser.this.mNoContentView.setVisibility(View.GONE);
                    SearchUser.this.mEmptyMsg.setVisibility(View.GONE);
                    return;
                } else if (!SearchUser.this.suppressResults) {
                    ListView userList = (ListView) SearchUser.this.findViewById(2131367421);
                    if (userList != null) {
                        userList.setVisibility(View.VISIBLE);
                        SearchUser searchUser = SearchUser.this;
                        // Each successful search builds a new adapter over its own list, replacing
                        // the placeholder adapter from onCreate.
                        SearchUser.this.adapter = searchUser.new UserListAdapter(SearchUser.this, 2131560162, this.users, 0);
                        userList.setAdapter(SearchUser.this.adapter);
                        userList.setItemsCanFocus(true);
                    }
                }
            } else {
                if (NetworkUtils.isNetworkAvailable(SearchUser.this.getBaseContext())) {
                    SearchUser.this.mNoContentView.setNoContentViewType(2);
                    SearchUser.this.mNoContentView.setMessage(ResourceUtils.getFormattedString(2131822798, SearchUser.this.query));
                    SearchUser.this.mNoContentView.setVisibility(View.GONE);
                    SearchUser.this.mEmptyMsg.setText(ResourceUtils.getFormattedString(2131822798, SearchUser.this.query));
                    SearchUser.this.mEmptyMsg.setVisibility(View.VISIBLE);
                } else {
                    SearchUser.this.mNoContentView.setNoContentViewType(0);
                    SearchUser.this.mNoContentView.setMessage(ResourceUtils.getString(2131822781));
                    SearchUser.this.mNoContentView.setVisibility(View.VISIBLE);
                }
                SearchUser.this.findViewById(2131367421).setVisibility(View.GONE);
            }
            SearchUser.this.isSearching = false;
        }
    }

    /**
     * Queued when a keystroke arrives while a search is marked as running. It checks in the
     * background whether its query still equals the latest text. If it does and the query has at
     * least two characters, it starts a UserSearchTask. For example, after typing ab then abc, the
     * ab follow-up finds the text is now abc and does nothing.
     */
    public class FollowUpSearchTask extends AsyncTask<Void, Void, Boolean> {
        public String query;
        public int requestId;

        public FollowUpSearchTask(String query, int requestId) {
            this.query = query;
            this.requestId = requestId;
        }

        @Override
        public void onPreExecute() {
            SearchUser.this.pendingSearches.size();
            System.currentTimeMillis();
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            return isQueryCurrent();
        }

        @Override
        public void onPostExecute(Boolean out) {
            if (out.booleanValue() && this.query.length() >= 2) {
                new UserSearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.query);
            }
        }

        /**
         * A null query counts as stale. The comparison reads the activity's query field from the
         * background thread.
         */
        public Boolean isQueryCurrent() {
            String str = this.query;
            if (str == null) {
                return Boolean.FALSE;
            }
            return Boolean.valueOf(str.equals(SearchUser.this.query));
        }
    }

    @Override
    public void onBackPressed() {
        try {
            KeyboardPaddingHelper.hideKeyboard(this);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        super.onBackPressed();
    }

    @Override
    public void onDataEvent(int eventDispatcher, int eventId, String message, Object objectData) {
    }

    /**
     * Acts only when the adapter has rows, the event ID is 300 or 301, and the object is a User.
     * When isFollowing is true, the entry found by indexOf is replaced with the event's object.
     * Otherwise the stored entry's followed flag is flipped and its follower count moves with it.
     * For example, not followed with 10 followers becomes followed with 11. Exceptions are logged.
     */
    @Override
    public void onFollowUpdated(int eventid, int transtype, int newstatus, Object object, int index, boolean isFollowing, String sourceModule) {
        try {
            if (this.adapter != null && this.adapter.users.size() > 0 && (eventid == 300 || eventid == 301) && object instanceof User) {
                if (isFollowing) {
                    User oneUser = (User) object;
                    if (oneUser != null) {
                        int index1 = this.adapter.users.indexOf(oneUser);
                        if (index1 >= 0) {
                            this.adapter.users.set(index1, oneUser);
                            this.adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    User oneUser2 = (User) object;
                    if (oneUser2 != null) {
                        int index12 = this.adapter.users.indexOf(oneUser2);
                        if (index12 >= 0) {
                            User tmp = this.adapter.users.get(index12);
                            tmp.setFollowedByBrowser(!tmp.getFollowedByBrowser());
                            tmp.setFollowersCount(tmp.getFollowersCount() + (tmp.getFollowedByBrowser() ? 1 : -1));
                            this.adapter.notifyDataSetChanged();
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131560038);
        setupToolbar("", true, 0, null);
        this.searchEditText = (SecondarySearchEditText) findViewById(R.id.search_edit_text);
        this.app = ZomatoApp.instance;
        Display display = getWindowManager().getDefaultDisplay();
        this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int height = display.getHeight();
        // A single placeholder user with ID -1 makes the first adapter render the spinner row,
        // though the list stays hidden until a search succeeds.
        User dummyUser = new User();
        dummyUser.setId(-1);
        ArrayList<User> users = new ArrayList<>();
        users.add(dummyUser);
        this.adapter = new UserListAdapter(this, 2131560038, users, 0);
        ((ListView) findViewById(2131367421)).setAdapter(this.adapter);
        this.searchEditText.setTextWatcher(this.textWatcher);
        findViewById(2131367421).setVisibility(View.GONE);
        findViewById(2131367421).setVisibility(View.GONE);
        this.mNoContentView = (NoContentView) findViewById(R.id.no_content_view);
        this.mNoContentView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only when the query has non-whitespace content.
                if (SearchUser.this.query != null && !SearchUser.this.query.equals("") && SearchUser.this.query.trim().length() > 0) {
                    new UserSearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, SearchUser.this.query);
                }
            }
        });
        this.mNoContentView.setVisibility(View.GONE);
        this.currentUserId = SessionUtils.getUserId();
        this.mEmptyMsg = (ZTextView) findViewById(2131366123);
        // Registration here is paired with Disposer.unregister in onDestroy.
        Disposer.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending task from writing suppressResults after the screen
        // is destroyed.
        if (this.debounceTimer != null) {
            this.debounceTimer.cancel();
        }
        Disposer.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
