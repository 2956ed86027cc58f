/*
 * Runs a generic form-style list screen, handing loading and submitting to `repo` and validation
 * and serialization to `formPostHandler`. Each screen-facing LiveData is a lazy `map` over one of
 * `repo`'s two result streams. The form-get result feeds the title, toolbar, rows, buttons,
 * footer, bottom section and submit payload. The form-post result feeds the next action, the error
 * toast and the post response, and both results drive the overlay. `setRvData` validates the rows
 * and, when `setApiData` has supplied a url, posts the serialized values merged with that data's
 * body.
 */
package com.zomato.library.edition.misc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.zomato.commons.common.APIRequestType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.resources3.ResourceUtils
import app.edition.overlay.EditionOverlayUtils
import edition.ui.contract.EditionBottomSectionContract
import edition.ui.contract.EditionFormDataSource
import edition.ui.contract.EditionItemsMapper
import app.edition.interaction.EditionActionHandler
import edition.ui.model.EditionFormValidationModel
import edition.ui.model.EditionGenericBottomSectionModel

import org.json.JSONException
import org.json.JSONObject

/**
 * `pageUrl` and `requestType` are only used together by `getPageDetails`, so if either is null the
 * page never loads. `formPostHandler` defaults to a new `EditionActionHandler`.
 */
open class EditionGenericListViewModel(
    pageUrl: String?,
    requestType: APIRequestType?,
    private val repo: EditionFormDataSource,
    private val formPostHandler: EditionItemsMapper = EditionActionHandler()
) : ViewModel(), EditionFormDataSource, EditionItemsMapper,
    EditionBottomSectionContract {

    /**
     * Both result getters forward to `repo`, so every derived LiveData below maps whatever
     * instance `repo` returns on its first access.
     */
    override fun getFormGetResult() = repo.getFormGetResult()

    override fun getFormPostResult() = repo.getFormPostResult()

    private val pageUrl: String? = pageUrl
    private val requestType: APIRequestType? = requestType
    /**
     * Receives a model only when validation reports a position but no values; this is how the
     * screen learns which row failed.
     */
    private val resultLiveData = MutableLiveData<EditionFormValidationModel>()
    override val formValidationLD: LiveData<EditionFormValidationModel>
        get() = resultLiveData
    /**
     * Body passed by `getPageDetails` on every load or retry; `setMessage` replaces it.
     */
    var postBody: String? = null
    private var primaryButton: ButtonData? = null
    var secondaryButton: ButtonData? = null
    /**
     * Supplies the submit url and the extra body keys. While it is null, `setRvData` submits
     * nothing.
     */
    private var apiData: EditionAPIData? = null
    /**
     * Stored by `handleResponse` and replayed to `repo` by `dismissLoader`. While it is non-null,
     * the error overlay offers no retry.
     */
    private var preloadedData: EditionBaseResponse? = null

    /**
     * Recomputed on each form-get update. A loading or error status emits null, which clears the
     * button the screen shows.
     */
    override val submitButtonLD by lazy {
        getFormGetResult().map {
            if (it.status == Resource.Status.SUCCESS) {
                getSubmitButton(it.data)
            } else {
                null
            }
        }
    }

    /**
     * Carries the next action from a successful post; any other status emits null.
     */
    private val nextActionLD by lazy {
        getFormPostResult().map {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.nextAction
            } else {
                null
            }
        }
    }

    override val actionItemLD: LiveData<EditionActionItemData?>
        get() = nextActionLD

    /**
     * The getter reads `submitPayloadLD` at call time, so its later declaration causes no ordering
     * problem.
     */
    override val apiDataLD: LiveData<EditionAPIData?>
        get() = submitPayloadLD

    override fun handleResponse(response: EditionBaseResponse?) {
        preloadedData = response
    }

    override fun getResponse(): EditionBaseResponse? {
        return preloadedData
    }

    /**
     * Does nothing unless `handleResponse` stored a non-null response first.
     */
    override fun dismissLoader() {
        preloadedData?.let { handlePreloadedData(it) }
    }

    override fun getSkipButton(): ButtonData? {
        return secondaryButton
    }

    override fun getAlertDialogData(response: EditionBaseResponse?): EditionAlertDialogData? {
        return this.repo.getAlertDialogData(response)
    }

    override fun setSkipButton(buttonData: ButtonData?) {
        secondaryButton = buttonData
    }

    override fun getFormFieldList(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        return this.repo.getFormFieldList(response)
    }

    override fun setSubmitButton(buttonData: ButtonData?) {
        primaryButton = buttonData
    }

    override fun getSubmitButtonData(): ButtonData? {
        return primaryButton
    }

    /**
     * Returns the post-error toast text, which is separate from the `postBody` that `setMessage`
     * writes.
     */
    override fun getMessageLD(): LiveData<String?> {
        return showToastLD
    }

    override fun setMessage(message: String?) {
        postBody = message
    }

    override fun loadForm(url: String, requestType: APIRequestType, postbody: String?) {
        this.repo.loadForm(url, requestType, postbody)
    }

    /**
     * Because values go through `postValue`, they reach observers asynchronously. Two posts made
     * before delivery collapse into the last one.
     */
    override val overlayLD: MediatorLiveData<NitroOverlayData> by lazy {
        val overlay = MediatorLiveData<NitroOverlayData>()
        overlay.addSource(getFormGetResult()) {
            when (it.status) {
                // On a form-get success, a loading overlay built with `isSnapRefresh = false` is
                // posted, while LOADING posts one with `true`. On ERROR, the message falls back to
                // the generic string, and the error code is -1.
                Resource.Status.SUCCESS -> overlay.postValue(EditionOverlayUtils.buildLoadingOverlayData(isSnapRefresh = false))
                Resource.Status.ERROR -> overlay.postValue(
                    EditionOverlayUtils.buildErrorOverlayData(
                        -1,
                        it.message
                            ?: ResourceUtils.getString(R.string.something_went_wrong_generic),
                        "",
                        // Retry is offered only when there is no preloaded data to fall back on
                        if (preloadedData == null) ::getPageDetails else null
                    )
                )
                Resource.Status.LOADING -> {
                    overlay.postValue(
                        EditionOverlayUtils.buildLoadingOverlayData(
                            isSnapRefresh = true
                        )
                    )
                }
            }
        }
        // LOADING posts the `isSnapRefresh = true` overlay. Both SUCCESS and ERROR post the
        // `false` one, so a post error shows no error overlay, only the toast from `showToastLD`.
        overlay.addSource(getFormPostResult()) {
            if (it.status == Resource.Status.LOADING)
                overlay.postValue(
                    EditionOverlayUtils.buildLoadingOverlayData(
                        isSnapRefresh = true
                    )
                )
            else
                overlay.postValue(EditionOverlayUtils.buildLoadingOverlayData(isSnapRefresh = false))
        }
        overlay
    }

    /**
     * Passes the current `postBody`, which may be null. Each call starts a new load through
     * `repo`.
     */
    override fun getPageDetails() {
        pageUrl?.let { url ->
            requestType?.let { type ->
                loadForm(url, type, postBody)
            }
        }
    }

    /**
     * The screen asks for its page: it loads (the overlay shows the loader while it does); also
     * what a refresh event runs after replacing [postBody].
     */
    override fun showOverlay() {
        getPageDetails()
    }

    override fun getRvDataLD(): LiveData<List<UniversalRvData>?> {
        return pageListLD
    }

    /**
     * Example: a validation with null values and position 3 is posted to `resultLiveData` and
     * nothing is submitted. With non-null values, the values are serialized, merged with
     * `apiData`'s body and POSTed. If both values and position are null, the case is only logged.
     */
    override fun setRvData(list: List<UniversalRvData>) {
        val validationModel = mapToFormValidation(list)
        val hashMapValues = validationModel.hashMapValues
        if (hashMapValues == null && validationModel.position != null) {
            resultLiveData.postValue(validationModel)
        } else if (hashMapValues != null) {
            // A copy of the values is handed to the serializer rather than the model's own map.
            var result = serializeFormData(HashMap<String, Any?>(hashMapValues))
            // This local shadows the `postBody` property and holds `apiData`'s body, not the
            // page-load body.
            val postBody = apiData?.body
            postBody?.let {
                var jsonResult: JSONObject? = null
                // Merge the keys of the API body into the serialized form data
                EditionOverlayUtils.apply {
                    try {
                        // If either string is not valid JSON, the exception is caught and
                        // `jsonResult` stays null, so the unmerged `result` is submitted. Example:
                        // `result` {"a":1,"b":2} with body {"b":9,"c":3} becomes
                        // {"a":1,"b":9,"c":3}, because body keys overwrite form keys.
                        val mergedJson = JSONObject(result)
                        val body = JSONObject(postBody)
                        val namesArray = body.names()

                        // `names()` returns null for an empty object. The loop is then skipped,
                        // but `mergedJson` is still assigned.
                        if (namesArray != null && namesArray.length() != 0) {
                            val keys = body.keys()
                            while (keys.hasNext()) {
                                val keyString = keys.next()
                                mergedJson.put(keyString, body.get(keyString))
                            }
                        }
                        jsonResult = mergedJson
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                jsonResult?.let {
                    result = it.toString()
                }
            }
            // Without a url, nothing is sent, even though merging already ran.
            apiData?.url?.let { url ->
                submitForm(
                    url,
                    APIRequestType.POST,
                    result
                )
            }
        } else {
            // Reached only when both the values and the position are null.
            ZCrashLogger.d(
                StringBuilder("Validation Illegal State: Generic -> Position: ")
                    .append(validationModel.position).toString()
            )
        }
    }

    override fun getSubmitFooterData(response: EditionBaseResponse?): TextData? {
        return this.repo.getSubmitFooterData(response)
    }

    override fun getCloseButton(response: EditionBaseResponse?): ButtonData? {
        return this.repo.getCloseButton(response)
    }

    override fun setApiData(apiData: EditionAPIData?) {
        this.apiData = apiData
    }

    override fun getFooterTextLD(): LiveData<TextData?> {
        return submitFooterLD
    }

    override fun handlePreloadedData(preloadedData: EditionBaseResponse) {
        this.repo.handlePreloadedData(preloadedData)
    }

    override fun getLocationPopupModel(response: EditionBaseResponse?): EditionGenericBottomSectionModel? {
        return this.repo.getLocationPopupModel(response)
    }

    open fun getPageTitle(): LiveData<TextData?> {
        return pageTitleLD
    }

    fun getBottomSection(): LiveData<EditionGenericBottomSectionModel?> {
        return bottomSectionLD
    }

    open fun getToolbar(): LiveData<ZEditionToolbarModel?> {
        return toolbarLD
    }

    /**
     * The page title from a successful form-get result; any other status emits null.
     */
    private val pageTitleLD by lazy {
        getFormGetResult().map {
            if (it.status == Resource.Status.SUCCESS) it.data?.pageTitle else null
        }
    }

    /**
     * Built by `repo.getLocationPopupModel` from a successful result; any other status emits null.
     */
    private val bottomSectionLD by lazy {
        getFormGetResult().map {
            if (it.status == Resource.Status.SUCCESS) getLocationPopupModel(it.data) else null
        }
    }
    /**
     * Converts the response's toolbar model only when it is present; in every other case this
     * emits null.
     */
    private val toolbarLD by lazy {
        getFormGetResult().map {
            var toolbarModel: ZEditionToolbarModel? = null
            if (it.status == Resource.Status.SUCCESS) {
                if (it.data?.toolbarModel != null) {
                    toolbarModel = ZEditionToolbarModel.fromEditionToolbarModel(it.data?.toolbarModel)
                }
            }
            toolbarModel
        }
    }

    /**
     * Recomputed from each successful form-get; any other status emits null.
     */
    override val closeButtonLD by lazy {
        getFormGetResult().map {
            if (it.status == Resource.Status.SUCCESS) getCloseButton(it.data) else null
        }
    }

    /**
     * Rows are rebuilt on every successful form-get by curating `repo`'s field list. Loading and
     * error emit null rather than keeping the old rows.
     */
    private val pageListLD by lazy {
        getFormGetResult().map {
            when (it.status) {
                Resource.Status.SUCCESS -> EditionGenericListCurator.curate(
                    typeData = getFormFieldList(it.data)
                )
                else -> null
            }
        }
    }

    /**
     * Exposed as `apiDataLD`. The screen is expected to pass it back through `setApiData` before
     * `setRvData` can submit.
     */
    private val submitPayloadLD by lazy {
        getFormGetResult().map {
            if (it.status == Resource.Status.SUCCESS) getSubmitAction(it.data) else null
        }
    }

    override fun getSubmitAction(response: EditionBaseResponse?): EditionAPIData? {
        return repo.getSubmitAction(response)
    }

    /**
     * Emits text only on a post ERROR, using the server message or the generic string; LOADING and
     * SUCCESS emit null.
     */
    private val showToastLD by lazy {
        getFormPostResult().map {
            if (it.status == Resource.Status.ERROR) it.message
                ?: ResourceUtils.getString(
                    R.string.something_went_wrong_generic
                ) else null
        }
    }

    /**
     * Footer text from a successful form-get; any other status emits null.
     */
    private val submitFooterLD by lazy {
        getFormGetResult().map {
            if (it.status == Resource.Status.SUCCESS) getSubmitFooterData(it.data) else null
        }
    }

    override fun submitForm(url: String, requestType: APIRequestType, postBody: String) {
        repo.submitForm(url, requestType, postBody)
    }

    override fun getSubmitButton(response: EditionBaseResponse?): ButtonData? {
        return repo.getSubmitButton(response)
    }

    override fun mapToFormValidation(list: List<UniversalRvData>): EditionFormValidationModel {
        return formPostHandler.mapToFormValidation(list)
    }

    /**
     * The whole post response on success, and null while loading or after an error.
     */
    val postResponseLD: LiveData<EditionGenericFormPostResponse?> by lazy {
        getFormPostResult().map {
            if (it.status == Resource.Status.SUCCESS) {
                it.data
            } else {
                null
            }
        }
    }

    override fun serializeFormData(hashMap: HashMap<String, Any?>): String {
        return formPostHandler.serializeFormData(hashMap)
    }
}
