/*
 * Runs the awards network calls and publishes each outcome on its own MutableLiveData. Each fetch
 * posts loading, cancels the call held in its slot, then enqueues a Retrofit call whose callback
 * posts the body as success, or an error. castVote rewrites the action's JSON post body with the
 * vote and sends it through ApiCallActionHandler. A reply is routed to onSuccess, and a failure
 * sends the nomination id to the vote-error stream. Values are set with value, which LiveData
 * allows only on the main thread.
 */
package app.lornevo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.api.ApiCallActionHandler
import app.search.autosuggest.tracking.MapTypeToken
import app.http.Callback
import app.http.GsonHelper
import f.b.g.g.livedata.ApiCallback
import app.search.listeners.TrackingInfoFactory
import app.lornevo.network.AwardsApi
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.lorneVo.LorneVoHelper
import com.library.zomato.ordering.lorneVo.data.VoteApiData
import com.library.zomato.ordering.lorneVo.data.LorneVoApiData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Implements Callback for vote calls made through ApiCallActionHandler; each vote call reports
 * through its own Callback that hands success on to onSuccess, so onSuccess and onFailure only handle votes.
 */
class AwardsViewModelImpl(private val apiService: AwardsApi) : AwardsViewModel, Callback<Any> {

    /**
     * Kept so the next fetchHome can cancel it before starting another; fetchNominees uses
     * nomineesCall the same way.
     */
    private var homeCall: Call<LorneVoApiData>? = null
    private var nomineesCall: Call<LorneVoApiData>? = null
    /**
     * Read only by onFailure and overwritten by each castVote, so castVote's own callback captures
     * callNominationId instead.
     */
    private var nominationId : String? = null

    private val homeLiveData: MutableLiveData<Resource<LorneVoApiData>> = MutableLiveData()
    private val nomineesLiveData: MutableLiveData<Resource<LorneVoApiData>> = MutableLiveData()
    private val voteLiveData: MutableLiveData<Resource<VoteApiData>> = MutableLiveData()
    private val voteErrorLiveData: MutableLiveData<String> = MutableLiveData()

    override fun fetchHome(location: String?, deeplinkParams: String?, params: HashMap<String, String>?) {
        homeLiveData.value = Resource.loading()

        homeCall?.cancel()

        LorneVoHelper.apply {
            // location is the tracking info as JSON. deeplink_params wraps each value of params in
            // a one-element array, so {"city":"x"} is sent as {"city":["x"]}, serialized with
            // typeLazy.value as the type.
            homeCall = apiService.fetchHome(
                GsonHelper.getGson().toJson(TrackingInfoFactory.createTrackingInfo()),
                GsonHelper.getGson().toJson(params?.let { java.util.concurrent.ConcurrentHashMap(it.mapValues { e -> arrayOf(e.value) }) }, typeLazy.value)
            )?.apply {
                enqueue(object : ApiCallback<LorneVoApiData>() {
                    override fun onFailureImpl(
                        call: Call<LorneVoApiData>?,
                        t: Throwable?
                    ) {
                        homeLiveData.value = Resource.error(t?.localizedMessage)
                    }

                    override fun onResponseImpl(
                        call: Call<LorneVoApiData>?,
                        response: Response<LorneVoApiData>?
                    ) {
                        // A null body is posted as an error with a null message, the same as a
                        // failure whose throwable had no message.
                        response?.body()?.let {
                            homeLiveData.value = Resource.success(it)
                        } ?: run {
                            homeLiveData.value = Resource.error(null)
                        }
                    }
                })
            }
        }
    }

    // Adds the vote to the action's post body and fires the API call; the nomination id is kept for the failure case.
    override fun castVote(data: ActionItemData?, vote: String?) {
        val api = data?.actionData as? ApiCallActionData

        // The cast sits inside the try, so a body that fails to parse or is not a HashMap is
        // logged and replaced by an empty map. A missing action or body also starts empty, and the
        // vote is still sent.
        val postBodyMap: MutableMap<String, String?> = api?.postBody?.let { postBody ->
            try {
                GsonHelper.getGson().fromJson<Any>(postBody, MapTypeToken().type) as HashMap<String, String?>
            } catch (e : Exception){
                ZCrashLogger.logException(e)
                null
            }
        } ?: mutableMapOf()

        // For example {"nomination_id":"42"} with vote "1" becomes
        // {"nomination_id":"42","vote":"1"}; an existing vote key is overwritten.
        postBodyMap["vote"] = vote
        api?.postBody = JSONObject(postBodyMap).toString()
        // A missing nomination_id becomes the string "null" through toString, and that is what a
        // failure then reports.
        val callNominationId = postBodyMap["nomination_id"].toString()
        nominationId = callNominationId
        ApiCallActionHandler.callApi(api, object : Callback<Any> {
            override fun onFailure(t: Throwable?) {
                // Posts this call's captured id rather than the shared field, so overlapping votes
                // each report their own nomination.
                voteErrorLiveData.value = callNominationId
            }

            override fun onSuccess(response: Any) {
                this@AwardsViewModelImpl.onSuccess(response)
            }
        }, true)
    }

    override fun fetchNominees(
        source: String?,
        postBody: String?,
        extra: String?  ) {
        nomineesLiveData.value = Resource.loading()

        nomineesCall?.cancel()

        val postBodyMap = LorneVoHelper.run {
            GsonHelper.fromJson(postBody, LinkedHashMap::class.java)
        }

        // The map values are untyped; a null map or a missing key sends the string "null" as the
        // form field.
        val awardId = postBodyMap?.get("award_id")
        val eventId = postBodyMap?.get("event_id")

        nomineesCall = apiService.fetchNominees(
            awardId.toString(),
            eventId.toString()
        )?.apply {
            enqueue(object : ApiCallback<LorneVoApiData>() {
                override fun onFailureImpl(
                    call: Call<LorneVoApiData>?,
                    t: Throwable?
                ) {
                    nomineesLiveData.value = Resource.error(t?.localizedMessage)
                }

                override fun onResponseImpl(
                    call: Call<LorneVoApiData>?,
                    response: Response<LorneVoApiData>?
                ) {
                    response?.body()?.let {
                        nomineesLiveData.value = Resource.success(it)
                    } ?: run {
                        nomineesLiveData.value = Resource.error(null)
                    }
                }
            })
        }
    }

    override fun getHomeData(): LiveData<Resource<LorneVoApiData>> {
        return homeLiveData
    }

    override fun getNomineesData(): LiveData<Resource<LorneVoApiData>> {
        return nomineesLiveData
    }

    override fun getVoteError(): LiveData<String> {
        return voteErrorLiveData
    }

    override fun getVoteData(): LiveData<Resource<VoteApiData>> {
        return voteLiveData
    }

    override fun onFailure(t: Throwable?) {
        // Reports the id stored by the most recent castVote, or null if none has run.
        voteErrorLiveData.value = nominationId
    }

    override fun onSuccess(response: Any) {
        // The reply arrives as Any; turning it into a JSON tree and back yields VoteApiData.
        // asJsonObject throws for a non-object reply, which the catch logs.
        val data = try {
            val gsonParser = GsonHelper.getGson()
            gsonParser.fromJson<VoteApiData>(
                gsonParser.toJsonTree(response).asJsonObject,
                object: TypeToken<VoteApiData>(){}.type
            )
        }catch (e: Exception){
            ZCrashLogger.logException(e)
            null
        }
        // A failed conversion posts null, not an error Resource, so vote observers must accept
        // null.
        voteLiveData.value = data?.let { Resource.success(it) }
    }
}
