/*
 * Opens the single review page and a restaurant's reviews page through their links against the
 * stub server. Each test waits for a known text to render, checks further texts, and checks that
 * the recorded request carried the id from the link. The server starts and sign-in runs before
 * each test, and the server stops after each one.
 */
package com.application.zomato.reviewv2

import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiStubServer
import java.io.File

/**
 * The review link (zomato://review/<id>) opens the review with its comments; the reviews link
 * (zomato://reviews/<res_id>) the restaurant's reviews.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewDetailLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun reviewLinkShowsTheReviewAndItsComments() {
        val page = SignedInStart.open("zomato://review/77", ReviewDetailActivity::class.java)
        val root = page.window.decorView
        // The headline appears only once the review response is bound, so the later checks wait on
        // it.
        waitFor { SignedInStart.find(root, "Best butter chicken in town") != null }
        assertNotNull(SignedInStart.find(root, "Best butter chicken in town"))
        assertNotNull(SignedInStart.find(root, "The butter chicken here is the best in town."))
        // A request's path includes its query string, so the link's post_id=77 must appear in it.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/get_review?") && it.path!!.contains("post_id=77") })
    }

    @Test
    fun reviewsLinkShowsTheRestaurantsReviews() {
        val root = SignedInStart.open("zomato://reviews/51", ReviewDisplayActivity::class.java).window.decorView
        waitFor { SignedInStart.find(root, "Ravi Menon") != null }
        assertNotNull(SignedInStart.find(root, "Ravi Menon"))
        // One view holds the rating line and the review text, joined by a newline.
        assertNotNull(SignedInStart.find(root, "Rated 4.5\nCrisp dosas and a strong filter coffee."))
        assertNotNull(SignedInStart.find(root, "Meera Nair"))
        // The reviews request must carry the restaurant id from the link, 51.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/search/reviews.json?") && it.path!!.contains("res_id=51") })
    }
}
