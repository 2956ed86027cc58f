/*
 * Loads and submits post-order feedback for one init model. fetchData requests the feedback page
 * with the model's rating and delta data, and showPhotos turns the on-screen snippet list into a
 * nested request body and posts it. Results go out as Resource values through feedbackResponse and
 * submitResponse, while overlayLiveData switches between a loading state and a no-content state,
 * both held by one shared NitroOverlayData whose settings each step resets. A new request cancels
 * the previous one of its kind, and cancelled calls leave the LiveData untouched. After a
 * successful submit, photos from media snippets are matched to the returned feedback ids and
 * uploaded, and validate separately checks sub-sections that carry a validation rule.
 */
package app.feedback.submit

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackPostItem
import com.library.zomato.ordering.feedback.data.FeedbackRatingItem
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.FeedbackValidation
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import com.library.zomato.ordering.feedback.helpers.FeedbackParamBody
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputV2SnippetData
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.commons.network.Resource
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import retrofit2.Call
import retrofit2.Response

import app.actions.api.PageEventKey
import app.actions.api.ThetaOneKeyProvider
import app.analytics2.SingleLiveEvent
import app.events.Event
import app.events.EventBus
import app.http.GsonHelper
import app.auth.social.ListUtils
import app.http.utils.NetworkUtils
import app.upload.store.Disposer
import app.reviews.common.media.MediaHelperHolder
import app.reviews.media.ReviewMediaHelper
import com.zomato.ui.android.nocontent.NoContentViewData
import f.a.a.a.d.reviewpopup.FeedbackBodyBuilder
import f.b.g.g.livedata.ApiCallback
import android.view.View.OnClickListener as ClickListener

import android.view.View

import androidx.lifecycle.MutableLiveData

/**
 * Keeps at most one fetch call and one submit call in flight, and writes request values into the
 * init model's params map, so those values stay there for later requests.
 */
public class FeedbackViewModel2(
    starter: FeedbackInitModel,
    service: app.feedback.submit.FeedbackApi
) : app.feedback.submit.FeedbackViewModel {

    public override val initModel: FeedbackInitModel = starter

    private val feedbackService: app.feedback.submit.FeedbackApi
    /**
     * Shared by every submission; showPhotos clears its bodies list before each build, so bodies
     * from an earlier submit are not sent again.
     */
    private val paramsBuilder : FeedbackBodyBuilder = FeedbackBodyBuilder()

    /**
     * Kept so that a repeated request can cancel the one still running; the callbacks then ignore
     * the cancelled call's failure.
     */
    private var fetchCall: Call<FeedbackResponse>? = null
    private var submitCall: Call<SubmitFeedbackResponse>? = null

    public override val overlayLiveData: MutableLiveData<NitroOverlayData> = MutableLiveData()

    private val feedbackLiveData: MutableLiveData<Resource<FeedbackResponse>> = MutableLiveData()
    private val submitLiveData: MutableLiveData<Resource<SubmitFeedbackResponse>> = MutableLiveData()

    public override val feedbackResponse: LiveData<Resource<FeedbackResponse>>
        get() {
        return feedbackLiveData
    }

    public override val submitResponse: LiveData<Resource<SubmitFeedbackResponse>>
        get() {
        return submitLiveData
    }

    /**
     * One overlay object serves as both the loading state (overlay type 2) and the error state
     * built by prepareOverlay (type 1); each post hands out this same instance, so later changes
     * to it show through the value already posted.
     */
    private val loadingOverlayData: NitroOverlayData

    /**
     * Reads the "source" entry of the init params, so the header is null when no source was passed
     * in.
     */
    public override val headerText: String?
        get() {
        val value = initModel.params["source"]
        return value
    }

    init {
        this.feedbackService = service

        SingleLiveEvent<Any>()

        val _loadingOverlayData = NitroOverlayData()
        // Starts in the loading setup that fetchData posts; the refresh listener lets the
        // no-content view retry by running fetchData again.
        _loadingOverlayData.setOverlayType(2)
        _loadingOverlayData.setSizeType(1)
        _loadingOverlayData.setProgressBarType(1)
        _loadingOverlayData.setNcvRefreshClickListener(object : ClickListener {
            public override fun onClick(view: View) {
                this@FeedbackViewModel2.fetchData()
            }
        })
        this.loadingOverlayData = _loadingOverlayData
    }

    /**
     * Switches the shared overlay to its error setup instead of building a new one, with
     * no-content type 1 when a network connection is reported and 0 otherwise; fetchData sets the
     * overlay type back to 2 before its next loading post.
     */
    private fun prepareOverlay(): NitroOverlayData {
        val overlayData = loadingOverlayData

        overlayData.setOverlayType(1)
        overlayData.setSizeType(1)
        overlayData.setProgressBarType(1)

        val noContentViewData = NoContentViewData()
        if (NetworkUtils.isNetworkConnected()) {
            noContentViewData.type = 1
        }
        else {
            noContentViewData.type = 0
        }
        overlayData.setNoContentViewData(noContentViewData)

        return overlayData
    }

    /**
     * Marks the page as loading, replaces any running fetch and posts the loading overlay; success
     * stores the page title and the current rating in the init model, while failure posts an error
     * and the no-content overlay.
     */
    public override fun fetchData() {
        feedbackLiveData.value = Resource.loading()
        if (fetchCall != null) {
            fetchCall!!.cancel()
        }

        val deltaJson = GsonHelper.toJson(initModel.deltaData)
        val rating = initModel.rating

        // Written into the init params map itself, so these keys stay there and are sent again by
        // later fetches; a null rating is sent as an empty string.
        initModel.params["rating"] = rating?.toString() ?: ""
        initModel.params["delta"] = deltaJson
        fetchCall = feedbackService.submitFeedbackPage(initModel.params)
        loadingOverlayData.setOverlayType(2)
        overlayLiveData.value = loadingOverlayData
        if (fetchCall != null) {
            fetchCall!!.enqueue(object : ApiCallback<FeedbackResponse>() {
                public override fun onFailureImpl(call: Call<FeedbackResponse>?, t: Throwable?) {
                    // A call cancelled by a newer fetchData ends here, so it cannot overwrite the
                    // state of the newer call.
                    if (call != null && call.isCanceled()) {
                        return
                    }

                    feedbackLiveData.value = Resource.error()
                    overlayLiveData.value = this@FeedbackViewModel2.prepareOverlay()
                }

                public override fun onResponseImpl(call: Call<FeedbackResponse>?, response: Response<FeedbackResponse>?) {
                    if (response != null) {
                        val body = response.body()
                        if (body != null) {
                            // A body whose status is "failed" is treated like a missing body and
                            // falls through to the error branch below.
                            if (body.status != "failed") {
                                initModel.title = body.pageTitle?.text ?: ""
                                // Records the rating that was just loaded as the previous one; it
                                // belongs to deltaData, which the next fetchData serializes into
                                // the params.
                                initModel.deltaData.previousRating = initModel.rating
                                feedbackLiveData.value = Resource.success(body)
                                loadingOverlayData.setOverlayType(2)
                                overlayLiveData.value = loadingOverlayData
                                return
                            }

                        }
                    }

                    // The server message is passed only when a body exists, such as one with a
                    // "failed" status; a missing body gives an error with a null message.
                    feedbackLiveData.value = Resource.error((if (response != null && response.body() != null) response.body()!!.message else null))
                    overlayLiveData.value = this@FeedbackViewModel2.prepareOverlay()
                }
            })
        }
    }

    /**
     * Builds the feedback submission from the snippet list and posts it: top-level rating
     * snippets, section headers with their nested sub-sections and items, and item ratings outside
     * any section each add one body to builder.bodies. The photos argument is not read; photos
     * come from media snippets after a successful post.
     */
    public override fun showPhotos(list: List<UniversalRvData?>, photos: java.util.ArrayList<Photo>?) {
        submitLiveData.value = Resource.loading()
        if (submitCall != null) {
            submitCall!!.cancel()
        }

        if (submitLiveData.value == null) {
            return
        }

        val builder = paramsBuilder
        builder.bodies.clear()
        val startModel = initModel

        val body = HashMap<String, Any>()
        // index of the first snippet not yet consumed by a section
        var nextIndex = 0
        list.forEachIndexed { index, universalRvData ->
            val next = index + 1

            // A rating snippet always adds a body, even when its extra data is not a
            // FeedbackRatingItem and the body stays empty.
            if (universalRvData is FeedbackRatingSnippetData) {
                val paramBody = FeedbackParamBody()

                val ratingItem = universalRvData.extraData as? FeedbackRatingItem
                if (ratingItem != null) {
                    paramBody.postId = ratingItem.postId
                    paramBody.data = builder.buildParamData(startModel.params, ratingItem)
                }
                builder.bodies.add(paramBody)
                nextIndex = next
            }
            else if (universalRvData is FeedbackPOSectionSnippetData) {
                // collects the snippets that follow a section header, up to the next header
                val paramBody = builder.buildBody(universalRvData.extraData)
                val bodyList = java.util.ArrayList<FeedbackParamBody>()

                // For [Section A, Sub S1, Item x, Item y, Sub S2, Item z, Section B, Item w], A
                // gets items [S1, S2], S1 holds x and y, S2 holds z, and the scan stops on Section
                // B at position 6, so nextIndex becomes 7.
                var position = next
                var snippetData = ListUtils.safeGet(list, position)

                // Any snippet type not matched by the branches below ends the scan through the
                // final else branch.
                while (snippetData !is FeedbackPOSectionSnippetData) {
                    if (snippetData is FeedbackItemRateSnippetData) {
                        if (snippetData.extraData is FeedbackPOSubSection) {
                            val paramBody2 = builder.buildBody(snippetData.extraData)
                            position++
                            var secondSnippetData = ListUtils.safeGet(list, position)
                            val paramList = java.util.ArrayList<FeedbackParamBody>()

                            // Collects the children of one sub-section until the list ends or a
                            // section header appears.
                            while (position < list.size && secondSnippetData !is FeedbackPOSectionSnippetData) {
                                // the next sub-section ends the current one
                                if ((secondSnippetData as? FeedbackItemRateSnippetData)?.extraData is FeedbackPOSubSection) {
                                    break
                                }
                                if (secondSnippetData is FeedbackItemRateSnippetData) {
                                    builder.addIfValid(builder.buildBody(secondSnippetData.extraData), paramList)
                                } else if (secondSnippetData is FeedbackReviewInputV2SnippetData) {
                                    val paramBody3 = builder.buildBody(secondSnippetData.extraData)
                                    // Blank text counts as no text, so the body keeps only what
                                    // buildBody set.
                                    var iText = secondSnippetData.text
                                    if (iText != null) {
                                        if (iText.isBlank()) {
                                            iText = null
                                        }

                                        if (iText != null) {
                                            paramBody3.data = builder.buildParamData(iText, secondSnippetData.extraData as? FeedbackPostItem)
                                        }
                                    }

                                    builder.addIfValid(paramBody3, paramList)
                                } else if (secondSnippetData is FeedbackReviewInputSnippetData) {
                                    builder.addReviewInput(secondSnippetData, paramList)
                                }
                                position++
                                secondSnippetData = ListUtils.safeGet(list, position)
                            }

                            // items stays unset when the sub-section has no valid child body.
                            if (paramList.isNotEmpty()) {
                                paramBody2.items = paramList
                            }

                            builder.addIfValid(paramBody2, bodyList)
                            // position already points at the snippet that ended the inner loop, so
                            // it is read again without advancing, and a following sub-section is
                            // handled on the next pass of this loop.
                            snippetData = ListUtils.safeGet(list, position)
                        } else {
                            builder.addIfValid(builder.buildBody(snippetData.extraData), bodyList)
                            position++
                            snippetData = ListUtils.safeGet(list, position)
                        }
                    } else if (snippetData is FeedbackReviewInputSnippetData) {
                        builder.addReviewInput(snippetData, bodyList)
                        position++
                        snippetData = ListUtils.safeGet(list, position)
                    } else if (snippetData is FeedbackMediaSnippetData) {
                        // Media snippets add nothing to the body; their photos are matched to
                        // feedback ids after a successful post.
                        position++
                        snippetData = ListUtils.safeGet(list, position)
                    } else if (snippetData is SnippetConfigSeparatorType) {
                        position++
                        snippetData = ListUtils.safeGet(list, position)
                    } else {
                        break
                    }
                }

                if (bodyList.isNotEmpty()) {
                    paramBody.items = bodyList
                }
                builder.addIfValid(paramBody, builder.bodies)
                // Skips everything the scan consumed plus the snippet that stopped it; only the
                // item-rate branch checks nextIndex, so a header or rating snippet that stopped
                // the scan is still handled at its own index.
                nextIndex = position + 1
            }
            else if (universalRvData is FeedbackItemRateSnippetData && index >= nextIndex) {
                // Reached only for item ratings outside any section, because ratings inside a
                // section have an index below nextIndex.
                builder.addIfValid(builder.buildBody(universalRvData.extraData), builder.bodies)
                nextIndex = next
            }
        }

        body["items"] = builder.bodies

        submitCall = feedbackService.postOrderFeedback(body)
        if (submitCall != null) {
            submitCall!!.enqueue(object : ApiCallback<SubmitFeedbackResponse>() {
                public override fun onFailureImpl(call: Call<SubmitFeedbackResponse>?, t: Throwable?) {
                    if (call != null && call.isCanceled()) {
                        return
                    }

                    submitLiveData.value = Resource.error()
                }

                public override fun onResponseImpl(call: Call<SubmitFeedbackResponse>?, response: Response<SubmitFeedbackResponse>?) {
                    if (response != null) {
                        val body2 = response.body()
                        if (body2 != null) {
                            // A "failed" status is treated like a missing body and ends in the
                            // generic error at the bottom.
                            val body3 = (if (body2.status == "failed") null else body2)
                            if (body3 != null) {
                                submitLiveData.value = Resource.success(body3)
                                // Broadcasts the submit on the event bus, the second event
                                // carrying the rating from the init model.
                                EventBus.post(Event(PageEventKey, null))
                                EventBus.post(Event(ThetaOneKeyProvider, this@FeedbackViewModel2.initModel.rating))

                                val feedbackIds = body3.feedbackIds

                                // Without returned feedback ids the submit still counts as
                                // successful, and no photos are uploaded.
                                if (feedbackIds != null && feedbackIds.isNotEmpty()) {
                                    val snippetList = list
                                    val feedId = body3.reviewId
                                    val globalFeedId = body3.globalFeedbackId

                                    // photos of each sub-section go to its feedback id, the rest to the global one
                                    val subMediaMap = HashMap<Int, ArrayList<Photo>>()
                                    var i2 = 0
                                    // For [Sub S1, Item x, Media m1, Sub S2, Media m2, Media g],
                                    // m1 is stored under the id matched to S1 and m2 under the id
                                    // matched to S2, and the walk resumes after each of them, so
                                    // only g is keyed by the global id.
                                    while (i2 < snippetList.size) {
                                        var index = i2 + 1
                                        val item = snippetList[i2]
                                        if (item is FeedbackItemRateSnippetData && item.extraData is FeedbackPOSubSection) {
                                            var candidate = ListUtils.safeGet(snippetList, index)
                                            var indexOfMedia = index
                                            var pair: Pair<FeedbackMediaSnippetData?, Int>?
                                            while (true) {
                                                if (candidate is FeedbackMediaSnippetData) {
                                                    // The pre-increment stores the index just after the
                                                    // media snippet, so the walk resumes past it and
                                                    // does not key that media to the global id as well.
                                                    pair = Pair(candidate, ++indexOfMedia)
                                                    break
                                                }
                                                // Reaching the end without finding media gives null,
                                                // which leaves index at i2 + 1, so the walk then
                                                // steps through the sub-section's children one at a
                                                // time.
                                                if (indexOfMedia >= snippetList.size) {
                                                    pair = null
                                                    break
                                                }
                                                if (candidate is FeedbackItemRateSnippetData && candidate.extraData is FeedbackPOSubSection
                                                    || candidate is FeedbackPOSectionSnippetData) {
                                                    // A following sub-section or section header ends the
                                                    // search, and the walk resumes at that header.
                                                    pair = Pair(null, indexOfMedia)
                                                    break
                                                }

                                                indexOfMedia++
                                                candidate = ListUtils.safeGet(snippetList, indexOfMedia)
                                            }

                                            if (pair != null) {
                                                index = pair.second
                                                val media = pair.first
                                                if (media != null) {
                                                    val postId = (item.extraData as FeedbackPOSubSection).postId
                                                    // Photos are keyed by the numeric data value of the
                                                    // feedback id entry whose postId matches the
                                                    // sub-section; with no match, or with a value that
                                                    // is not a Double, that sub-section's photos are
                                                    // dropped.
                                                    val paramBody = feedbackIds.firstOrNull { it.postId == postId }
                                                    if (paramBody != null) {
                                                        val dataValue = paramBody.data?.value as? Double
                                                        if (dataValue != null) {
                                                            subMediaMap[dataValue.toInt()] = media.photoList
                                                        }
                                                    }
                                                }
                                            }
                                            i2 = index
                                            continue
                                        }
                                        // Media outside any sub-section is keyed by the global
                                        // feedback id, so when there are several such snippets,
                                        // the last one's photos replace the earlier ones.
                                        if (item is FeedbackMediaSnippetData && globalFeedId != null) {
                                            subMediaMap[globalFeedId.toInt()] = item.photoList
                                        }
                                        i2 = index
                                    }

                                    var i = 0
                                    // Falls back to 0 when the loaded page or its data is missing.
                                    val value = feedbackLiveData.value
                                    if (value != null) {
                                        val data = value.data
                                        if (data != null) {
                                            i = data.resId
                                        }
                                    }

                                    val feedTitle = initModel.title
                                    // Uses -1 when no review id came back.
                                    val rId = if (feedId != null) feedId.toInt() else -1
                                    MediaHelperHolder.helper as ReviewMediaHelper

                                    if (subMediaMap.isEmpty()) {
                                        return
                                    }

                                    val fbObjects = java.util.ArrayList<UploadObject>()
                                    for (entry in subMediaMap.entries) {
                                        // Each photo group becomes upload objects tagged with its
                                        // feedback id key; groups for which null is returned are
                                        // skipped.
                                        val buildUploadObjects = Disposer.buildUploadObjects(entry.value, i, feedTitle, rId, entry.key)

                                        if (buildUploadObjects != null) {
                                            fbObjects.addAll(buildUploadObjects)
                                        }
                                    }

                                    if (fbObjects.isEmpty()) {
                                        return
                                    }
                                    Disposer.uploadPhotos(i, feedTitle, "post_order_review", fbObjects)
                                    return
                                }
                                return
                            }
                        }
                    }

                    // Reached for a null response, a null body or a "failed" status, each of which
                    // posts an error with no message.
                    submitLiveData.value = Resource.error()
                }
            })
        }
    }

    /**
     * Checks only item-rate snippets whose extra data is a FeedbackPOSubSection with a non-null
     * validation, and returns the validation of the first one, in list order, that fails. The
     * return inside forEachIndexed leaves validate itself because the lambda is inline, and null
     * means every checked sub-section passed.
     */
    public override fun validate(list: List<UniversalRvData?>): FeedbackValidation? {

        val builder = paramsBuilder
        list.forEachIndexed { index, universalRvData ->
            val next = index + 1
            if (universalRvData is FeedbackItemRateSnippetData) {
                if (universalRvData.extraData is FeedbackPOSubSection
                    && (universalRvData.extraData as FeedbackPOSubSection).validation != null) {
                    var nextSnippet = ListUtils.safeGet(list, next)
                    val paramBodies = java.util.ArrayList<FeedbackParamBody>()
                    var indexOfNextSnippet = next
                    // an item left unrated together with other input fails the sub-section, a rated item passes it
                    var hasUnratedItem = false
                    var hasContent = false
                    var passed = true
                    while (true) {
                        // Walks the sub-section's children until the list ends, a section header
                        // appears or the next sub-section starts.
                        if (indexOfNextSnippet < list.size && nextSnippet !is FeedbackPOSectionSnippetData
                            && (nextSnippet as? FeedbackItemRateSnippetData)?.extraData !is FeedbackPOSubSection) {
                            if (nextSnippet is FeedbackItemRateSnippetData && nextSnippet.starRatingData != null) {
                                val value = nextSnippet.starRatingData?.value
                                // One rated child passes the whole sub-section at once, even after
                                // unrated ones: [S, item rated 0, text "good"] fails, while [S,
                                // item 0, item 4, text "good"] passes because the scan stops at
                                // the 4.
                                if (value != null && value != 0) {
                                    break
                                }
                                hasUnratedItem = true
                            } else if (nextSnippet is FeedbackItemRateSnippetData) {
                                // An item without star rating data counts as content when its
                                // built body has content.
                                if (builder.hasContent(builder.buildBody(nextSnippet.extraData))) {
                                    hasContent = true
                                }
                            } else if (nextSnippet is FeedbackReviewInputV2SnippetData) {
                                val body = builder.buildBody(nextSnippet.extraData)
                                var text = nextSnippet.text
                                if (text != null) {
                                    // Blank text counts as no text, so only a body with other
                                    // content sets hasContent.
                                    if (text.isBlank()) {
                                        text = null
                                    }
                                    if (text != null) {
                                        body.data = builder.buildParamData(text, nextSnippet.extraData as? FeedbackPostItem)
                                    }
                                }
                                if (builder.hasContent(body)) {
                                    hasContent = true
                                }
                            } else if (nextSnippet is FeedbackMediaSnippetData
                                && nextSnippet.selectedPhotoList.isNotEmpty()) {
                                hasContent = true
                            }

                            if (paramBodies.isNotEmpty()) {
                                hasContent = true
                            }

                            indexOfNextSnippet++
                            nextSnippet = ListUtils.safeGet(list, indexOfNextSnippet)
                            continue
                        }

                        // A sub-section with only unrated items, or with only content, still
                        // passes.
                        if (hasUnratedItem && hasContent) {
                            passed = false
                        }
                        break
                    }

                    if (!passed) {
                        return (universalRvData.extraData as FeedbackPOSubSection).validation
                    }
                }
            }
        }

        return null
    }
}
