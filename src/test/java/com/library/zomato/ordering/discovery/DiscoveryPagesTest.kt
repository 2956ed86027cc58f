/*
 * Opens discovery pages the way a user would. It sends a view intent to DeepLinkRouter, collects
 * the activities the router starts, then builds the wanted one from its intent. A local
 * ApiStubServer answers every call, and the tests check both the text drawn on screen and the
 * requests the server recorded. Before each test, the server's base URL goes into a system
 * property and a cached location goes into prefs; each test then sets its own sign-in state. Some
 * tests start a second server over a narrower answer folder for a single call. Others call
 * fragment and activity callbacks directly to drive toggles, shares, results and scratches.
 */
package com.library.zomato.ordering.discovery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.gifting.GiftFSEActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import app.actions.SignedInStart
import app.actions.api.GiftingContextHolder
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.lorneVo.LorneVoActivity
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDataWrapper
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardRepoImpl
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import app.referral.scratch.ReferralScratchCardApi
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.watch.VideoShareReceiver
import com.zomato.ui.lib.atom.ZScratchViewV2
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/** Discovery pages reached by their app links, each showing what the server's answer (stubs/api) holds. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryPagesTest {
    /**
     * One server for all tests; its start() returns the base URL the app is given below.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // The returned base URL is stored under app.api.url before any page opens; a later test
        // also builds a file URL on this server by appending a path to it.
        System.setProperty("app.api.url", server.start())
        // A user who has used the app: the router needs a known location (the cached one) for its links.
        val location = ZomatoLocation().apply { entityLatitude = 22.55; entityLongitude = 88.35 }
        // The location is turned into a Gson tree and city_id is added to that tree, not to the
        // object, before the whole is stored as a string.
        PrefsHelper.putString("cached_zomato_location",
            GsonHelper.getGson().toJsonTree(location).asJsonObject.apply { addProperty("city_id", 2) }.toString())
    }

    @After
    fun stop() = server.stop()

    /**
     * Signed out is an empty token and uid 0; signed in is a fixed token and uid 42. Tests flip
     * this midway, and later taps see the new state.
     */
    private fun signIn(signedIn: Boolean) {
        PrefsHelper.putString("access_token", if (signedIn) "token" else "")
        PrefsHelper.putInt("uid", if (signedIn) 42 else 0)
    }

    /** Opens [link] through the app's router; the intents it started, last one last. */
    private fun follow(link: String): List<Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        // setup() takes the router through create, start and resume, during which it starts its
        // target activities on the application.
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each nextStartedActivity read removes that intent from the application's queue, so the
        // sequence stops at the first null and leaves the queue empty for the next follow.
        return generateSequence { app.nextStartedActivity }.toList()
    }

    /**
     * Takes the last intent aimed at the page, as the router may start several; if none matches,
     * it fails and lists the started class names. Otherwise it builds and sets up the activity
     * with that intent.
     */
    private fun <T : Activity> open(intents: List<Intent>, page: Class<T>): T {
        val intent = intents.lastOrNull { it.component?.className == page.name }
        assertNotNull("${page.simpleName} not opened: ${intents.map { it.component?.className }}", intent)
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    /**
     * Depth-first: true if any TextView under view holds exactly text. Visibility is not checked.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Up to 500 rounds of 50 ms of looper time plus 20 ms of real sleep, so about 35 s at worst.
     * The 200 ms after the loop let follow-up work settle before the final check, whose message
     * lists every path the server was asked for.
     */
    private fun awaitText(activity: Activity, text: String) {
        val root = activity.window.decorView
        for (i in 0 until 500) {
            if (shows(root, text)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue("\"$text\" not shown; asked: ${server.requests.map { it.path }}", shows(root, text))
    }

    @Test
    fun leaderboardShowsItsTitleAndRanksForASignedInUserAndAsksOthersToLogIn() {
        signIn(false)
        // Signed out, the leaderboard link ends on the login activity instead.
        assertEquals(ZomatoActivity::class.java.name, follow("zomato://leaderboard").last().component?.className)

        signIn(true)
        val page = open(follow("zomato://leaderboard"), LeaderBoardActivity::class.java)
        awaitText(page, "Foodie Leaderboard")
        awaitText(page, "1. Riya Sen")
        awaitText(page, "2. Arjun Das")
        // The landing page must be fetched with POST, not GET.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/foodboard/landing-page") && it.method == "POST" })
    }

    @Test
    fun anAwardsVoteAsksASignedOutUserToLogInAndIsSentForASignedInOne() {
        signIn(false)
        val page = open(follow("zomato://zra?event_id=3"), LorneVoActivity::class.java)
        // Waits, up to 100 rounds, for the awards home call, because it is read right below.
        for (i in 0 until 100) {
            if (server.requests.any { it.path == "/v2/awards/home" }) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The link's query goes out as the page's params, each value as a list.
        val home = java.net.URLDecoder.decode(server.requests.first { it.path == "/v2/awards/home" }.body.clone().readUtf8(), "UTF-8")
        assertTrue(home, home.contains("\"event_id\":[\"3\"]"))
        val awards = page.supportFragmentManager.fragments.filterIsInstance<LorneVoFragment>().single()
        // The toggle's action is an auth action wrapping an API call, so the vote can only go out
        // once a user is signed in. post_body holds the nomination as an escaped JSON string.
        val toggle = """{"is_selected": false, "click_action": {"type": "auth", "auth": {"success_action":
            {"type": "api_call_on_tap", "api_call_on_tap": {"url": "awards/vote", "post_body": "{\"nomination_id\": \"9\"}"}}}}}"""
        val gson = app.bridge.AppBridge.bridge!!.getGson()
        // Counts the redraw callbacks passed with each tap.
        var redrawn = 0

        // Signed out: the vote waits for a login.
        awards.onToggleButtonClick(gson.fromJson(toggle, ToggleButtonData::class.java)) { redrawn++ }
        shadowOf(Looper.getMainLooper()).idle()
        // The signed-out tap starts the login activity, and no vote call is made.
        assertEquals(ZomatoActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertTrue(server.requests.none { it.path == "/awards/vote" })

        // A toggle that is switched off takes no tap.
        val disabled = gson.fromJson(toggle, ToggleButtonData::class.java).apply { isEnabled = false }
        awards.onToggleButtonClick(disabled) { redrawn++ }
        // After two taps redrawn is 1: the signed-out tap called back, and the disabled one did
        // not.
        assertEquals(1, redrawn)

        // Signed in: the vote goes out with the nomination.
        signIn(true)
        // Same toggle after sign-in: the wrapped call now reaches awards/vote.
        awards.onToggleButtonClick(gson.fromJson(toggle, ToggleButtonData::class.java)) { redrawn++ }
        for (i in 0 until 100) {
            if (server.requests.any { it.path == "/awards/vote" }) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val vote = server.requests.first { it.path == "/awards/vote" }.body.clone().readUtf8()
        assertTrue(vote, vote.contains("nomination_id") && vote.contains("vote"))
        // The signed-in tap called back once more, so two in all.
        assertEquals(2, redrawn)
    }

    @Test
    fun anAwardsCategoryTapAsksForItsNomineesAndSaysWhenThereAreNone() {
        signIn(true)
        val page = open(follow("zomato://zra?event_id=3"), LorneVoActivity::class.java)
        awaitText(page, "Food awards")
        awaitText(page, "Best biryani")
        // This category's nominees answer holds no results.
        val none = ApiStubServer(File("stubs/api/awardsnonominees"))
        none.start()
        // The tap shows a loading row under the category while its nominees are asked for.
        var row: View? = find(page.window.decorView, "Best biryani")
        // The listener may sit on an ancestor of the label, so walk up from the text to the first
        // view that has one.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        for (i in 0 until 100) {
            if (server.requests.any { it.path == "/v2/awards/nominees" }) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val asked = java.net.URLDecoder.decode(server.requests.first { it.path == "/v2/awards/nominees" }.body.clone().readUtf8(), "UTF-8")
        // The decoded nominees body must name both the tapped award and the event from the link.
        assertTrue(asked, asked.contains("award_id=11") && asked.contains("event_id=3"))
        awaitText(page, "No nominated restaurants found")
        // Stopped so that later calls go back to the main answers.
        none.stop()
    }

    @Test
    fun anAwardsCategoryIsAskedForAgainAfterTheLocationChanges() {
        signIn(true)
        val page = open(follow("zomato://zra?event_id=3"), LorneVoActivity::class.java)
        awaitText(page, "Best biryani")
        val awards = page.supportFragmentManager.fragments.filterIsInstance<LorneVoFragment>().single()
        val none = ApiStubServer(File("stubs/api/awardsnonominees"))
        none.start()
        SignedInStart.tap(page, "Best biryani")
        awaitText(page, "No nominated restaurants found")
        none.stop()

        // Back from the location search: the page loads again for the new place.
        val homes = server.requests.count { it.path == "/v2/awards/home" }
        @Suppress("DEPRECATION")
        awards.onActivityResult(111, Activity.RESULT_OK, null)
        for (i in 0 until 100) {
            if (server.requests.count { it.path == "/v2/awards/home" } > homes) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        awaitText(page, "Best biryani")

        // The same category tapped again asks for its nominees again.
        none.start()
        SignedInStart.tap(page, "Best biryani")
        for (i in 0 until 100) {
            if (server.requests.count { it.path == "/v2/awards/nominees" } > 1) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        none.stop()
        // Exactly two nominee calls: the tap after the reload went to the server again instead of
        // reusing the first answer.
        assertEquals(2, server.requests.count { it.path == "/v2/awards/nominees" })
    }

    @Test
    fun anAwardsShareLinkWithoutAShareCardStillSharesItsMessageAndABrokenCardIsSkipped() {
        signIn(true)
        val page = open(follow("zomato://zra?event_id=3"), LorneVoActivity::class.java)
        awaitText(page, "Food awards")
        val awards = page.supportFragmentManager.fragments.filterIsInstance<LorneVoFragment>().single()
        // Drains the intents started while the page opened, so the next read sees only what the
        // share starts.
        generateSequence { shadowOf(page).nextStartedActivity }.count()
        // A snippet with only a bottom button is enough; the click action is set on it per case
        // below.
        val snippet = GsonHelper.getGson().fromJson("""{"bottom_button": {"text": "Share"}}""", ImageTextSnippetDataType37::class.java)

        // A share link with only a message (no share_object) shares that message.
        snippet.bottomButton!!.clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://share?message=Vote%20now", null, null))
        awards.onSnippet37BottomButtonClicked(snippet)
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The link's URL-encoded message reaches the chooser's wrapped intent decoded, as
        // EXTRA_TEXT.
        assertEquals("Vote now", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // A share card that is not JSON is skipped: nothing opens and the page stays.
        snippet.bottomButton!!.clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://share?message=Vote%20now&share_object=%7Bcard", null, null))
        awards.onSnippet37BottomButtonClicked(snippet)
        // Null here means no chooser or other page was started for the malformed card.
        assertEquals(null, shadowOf(page).nextStartedActivity)
        assertTrue(!page.isFinishing)
    }

    @Test
    fun anAwardsShareCardWhoseImageCannotBeFetchedStillSharesItsMessage() {
        signIn(true)
        val page = open(follow("zomato://zra?event_id=3"), LorneVoActivity::class.java)
        awaitText(page, "Food awards")
        val awards = page.supportFragmentManager.fragments.filterIsInstance<LorneVoFragment>().single()
        generateSequence { shadowOf(page).nextStartedActivity }.count()
        val snippet = GsonHelper.getGson().fromJson("""{"bottom_button": {"text": "Share"}}""", ImageTextSnippetDataType37::class.java)
        // The card's background is gone from the server (404): the card is drawn without it.
        val card = Uri.encode("""{"bg_image": {"url": "${System.getProperty("app.api.url")}gone.png"}}""")
        snippet.bottomButton!!.clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://share?message=Vote%20now&share_object=$card", null, null))
        awards.onSnippet37BottomButtonClicked(snippet)
        val chooser = shadowOf(page).nextStartedActivity
        // The share still ends in a chooser carrying the message, even though the image fetch
        // failed.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Vote now", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theRewardsLinkListsTheUsersCardsAndScratchingOneRevealsItsReward() {
        signIn(true)
        // The link's service_type has to reach the list call, which is checked below.
        val list = open(follow("zomato://rewards?service_type=loyalty"), ReferralScratchCardActivity::class.java)
        awaitText(list, "Your rewards")
        awaitText(list, "Flat 50 off")
        awaitText(list, "Scratch me")
        // A card of a kind the app can't show is left out.
        assertTrue(!shows(list.window.decorView, "A card this app cannot show"))
        val fetch = server.requests.first { it.path!!.startsWith("/v2/scratchcard/all") }
        // service_type from the link is passed on as a query parameter of the list call.
        assertEquals("loyalty", fetch.requestUrl?.queryParameter("service_type"))

        // Tapping the covered card opens it, still covered.
        val recycler = list.findViewById<RecyclerView>(R.id.contentRecyclerView)
        // Only rows that are currently laid out are searched, and the first one showing the
        // covered label is taken.
        val covered = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { shows(it, "Scratch me") }
        covered.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail page is picked from the intents the list started after the click.
        val card = open(generateSequence { shadowOf(list).nextStartedActivity }.toList(), ReferralScratchCardDetailActivity::class.java)
        val reward = card.findViewById<TextView>(R.id.offer_detail)
        assertEquals("You won 20 cashback", reward.text.toString())
        // The reward text is already set on the detail page but stays INVISIBLE until the card is
        // scratched.
        assertEquals(View.INVISIBLE, reward.visibility)

        // Scratching past the card's threshold reveals the reward, reports it and reloads the list.
        val scratch = card.findViewById<ZScratchViewV2>(R.id.scratchview)
        // The reveal listener is called directly with progress fractions: 0.3 leaves the reward
        // hidden and 0.5 shows it, so the threshold lies above 0.3 and at or below 0.5.
        scratch.revealListener!!.onScratchProgress(scratch, 0.3f)
        assertEquals(View.INVISIBLE, reward.visibility)
        scratch.revealListener!!.onScratchProgress(scratch, 0.5f)
        assertEquals(View.VISIBLE, reward.visibility)
        // Waits for a second list call, which is the reload after the reveal.
        for (i in 0 until 200) {
            if (server.requests.count { it.path!!.startsWith("/v2/scratchcard/all") } > 1) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(server.requests.first { it.path == "/scratchcard/scratched" }.body.clone().readUtf8().contains("102"))
        // Two list calls in all: the first load and the one reload.
        assertEquals(2, server.requests.count { it.path!!.startsWith("/v2/scratchcard/all") })
    }

    @Test
    fun theRewardsPageFetchedOfflineAnswersAnError() {
        signIn(true)
        // Offline, the rewards call fails as Retrofit fails it: with an IOException.
        val offline = object : ReferralScratchCardApi {
            override suspend fun fetchAllScratchCards(queryParams: HashMap<String, String>): ReferralScratchCardDataWrapper =
                throw java.io.IOException("offline")
            override suspend fun fetchScratchCardDetails(id: Int, queryParams: HashMap<String, String>): DetailedScratchCardData.Container =
                throw java.io.IOException("offline")
            override suspend fun postGamificationRewards(body: HashMap<String, Any>, queryParams: HashMap<String, String>): retrofit2.Response<ReferralScratchCardDataWrapper> =
                throw java.io.IOException("offline")
        }
        // runBlocking runs the suspend repository call on the test thread with a null code. The
        // thrown IOException must come back as an ERROR Resource, not escape.
        val answer = kotlinx.coroutines.runBlocking { ReferralScratchCardRepoImpl(offline).fetchScratchCardByCode(null) }
        assertEquals(Resource.Status.ERROR, answer.status)
    }

    @Test
    fun aCollectionLinkShowsTheCollectionsPlaces() {
        signIn(true)
        // The path segment becomes user_collection_id, and entity_id and entity_type pass through
        // as query parameters.
        val page = open(follow("zomato://collection/77?entity_id=2&entity_type=city"), CollectionDetailsActivity::class.java)
        awaitText(page, "Monsoon comfort food")
        awaitText(page, "3 places")
        awaitText(page, "Chai Point")
        // The header and the two places; the answer's empty entry is left out.
        assertEquals(3, page.findViewById<RecyclerView>(com.application.zomato.R.id.collection_details_rv).adapter!!.itemCount)
        val fetch = server.requests.first { it.path!!.startsWith("/v2/get_user_collection_details.json") }.requestUrl!!
        assertEquals("77", fetch.queryParameter("user_collection_id"))
        assertEquals("2", fetch.queryParameter("entity_id"))
        assertEquals("city", fetch.queryParameter("entity_type"))
    }

    /**
     * Depth-first, returning the first TextView with exactly text, or null. Unlike shows, it
     * returns the view itself, so callers can walk up to a clickable ancestor.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun aShowLinkShowsTheShowWithItsEpisodesAfterARetryAndPlaysItFullScreen() {
        signIn(true)
        // The first answer fails: the page says so and offers a retry.
        val failing = ApiStubServer(File("stubs/api/none"))
        failing.start()
        val page = open(follow("zomato://binge?show_id=12"), TvShowDetailActivity::class.java)
        awaitText(page, "Something went wrong")
        // Stopped before the retry, so the retry is answered with the full show.
        failing.stop()

        find(page.window.decorView, "Retry")!!.performClick()
        awaitText(page, "Street Food Stories")
        awaitText(page, "2 seasons, 12 episodes")
        awaitText(page, "Episodes")
        awaitText(page, "Extras")
        // The first tab opens on its active season's title and episodes.
        awaitText(page, "Season 1")
        awaitText(page, "1. The chaat corner")
        // The overlay is hidden once the show has loaded.
        assertEquals(View.GONE, page.findViewById<View>(R.id.overlay).visibility)
        // The last show request carries the show id from the link.
        assertEquals("12", server.requests.last { it.path!!.startsWith("/v2/watch/binge") }.requestUrl?.queryParameter("show_id"))

        // Play opens the show's video full screen.
        page.findViewById<View>(R.id.playButton).performClick()
        val player = shadowOf(page).nextStartedActivity
        assertEquals(FullScreenVideoPlayer1Activity::class.java.name, player.component?.className)
        // The player gets its video through a Serializable page_data extra.
        val video = (player.getSerializableExtra("page_data") as FullScreenVideoPlayer1PageData).videoData
        assertEquals("https://videos.example.com/street-food-stories/s1e1.mp4", video?.url)

        // Share opens the share sheet with the show's text and link; the app picked is reported to the video share receiver.
        page.findViewById<View>(R.id.shareButton).performClick()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals("Watch Street Food Stories https://example.com/binge/12",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Either extra is accepted; the chooser must carry an IntentSender for reporting the
        // picked app.
        assertNotNull(chooser.getParcelableExtra<android.content.IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)
            ?: chooser.getParcelableExtra<android.content.IntentSender>(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER))
        // With FLAG_NO_CREATE, getBroadcast returns null unless a matching PendingIntent already
        // exists. A non-null result shows the page made one for VideoShareReceiver with request
        // code 3939.
        assertNotNull(android.app.PendingIntent.getBroadcast(page, 3939, Intent(page, VideoShareReceiver::class.java), android.app.PendingIntent.FLAG_NO_CREATE))
    }

    @Test
    fun aGiftLinkShowsTheGiftsContactAndAddressAndItsMessageCompletesTheGift() {
        signIn(true)
        // Cleared first, so the checks at the end see only what this page stored.
        GiftingContextHolder.contextualParams = null
        val page = open(follow("zomato://gifts?res_id=5&contact_id=7"), GiftFSEActivity::class.java)
        awaitText(page, "Send food to someone")
        awaitText(page, "Riya Sen")
        awaitText(page, "Deliver to Park Street")
        awaitText(page, "Add a gift message")
        val first = java.net.URLDecoder.decode(server.requests.first { it.path == "/v2/gifting/page" }.body.clone().readUtf8(), "UTF-8")
        // res_id goes as a form field, while contact_id sits inside a JSON string in the body.
        assertTrue(first, first.contains("res_id=5") && first.contains("\"contact_id\":\"7\""))

        // The contact row opens the contact picker; the picked contact reloads the page for it.
        var row: View? = find(page.window.decorView, "Riya Sen")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(page).nextStartedActivity
        assertEquals(OrderForSomeOneActivity::class.java.name, picker.component?.className)
        // The picker's result hands back a new contact id, and the page asks for itself again with
        // it.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("contact_id", "9"))
        for (i in 0 until 200) {
            if (server.requests.count { it.path == "/v2/gifting/page" } > 1) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val second = java.net.URLDecoder.decode(server.requests.last { it.path == "/v2/gifting/page" }.body.clone().readUtf8(), "UTF-8")
        assertTrue(second, second.contains("\"contact_id\":\"9\""))
        awaitText(page, "Riya Sen")

        // The message form sent back empty changes nothing; with a message the gift is applied and the page closes.
        page.onFormDataSubmitted(hashMapOf())
        assertTrue(!page.isFinishing)
        page.onFormDataSubmitted(hashMapOf("message_text" to "Happy birthday!"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals("Happy birthday!", GiftingContextHolder.contextualParams?.messageText)
        // The message comes from the form; the address id is not in the link and comes from the
        // loaded page.
        assertEquals("12", GiftingContextHolder.contextualParams?.addressId)
    }

    @Test
    fun theTopFoodiesLinkListsTheCitysPeopleAndATapOnOneOpensTheirProfile() {
        signIn(true)
        // A link without its city opens no list.
        assertTrue(follow("zomato://utf").none { it.component?.className == FeedPeopleActivity::class.java.name })

        val page = open(follow("zomato://utf?city_id=2"), FeedPeopleActivity::class.java)
        awaitText(page, "Top foodies")
        awaitText(page, "Riya Sen")
        awaitText(page, "120 reviews, 300 followers")
        awaitText(page, "Follow")
        awaitText(page, "Arjun Das")
        awaitText(page, "Top foodie in Kolkata")
        val fetch = server.requests.first { it.path!!.startsWith("/v2/feed_people") }.requestUrl!!
        assertEquals("2", fetch.queryParameter("type"))
        // The city id 2 from the link must be sent as both type and id.
        assertEquals("2", fetch.queryParameter("id"))

        var card: View? = find(page.window.decorView, "Arjun Das")
        while (card != null && !card.hasOnClickListeners()) card = card.parent as? View
        card!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped card starts an intent whose data is the profile link from the answer.
        assertEquals("zomato://u/8", shadowOf(page).nextStartedActivity.data.toString())
    }
}
