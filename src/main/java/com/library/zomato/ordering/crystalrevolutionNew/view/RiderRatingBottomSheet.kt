/*
 * Shows a rider-rating bottom sheet. The GenericBottomSheetData passed to newInstance is read back
 * in onActivityCreated. Its crystal items are mapped into a grid-backed UniversalAdapter, and it
 * also configures an optional bottom button and a close cross. On a button tap, the current
 * ratingFeedback pair is tracked and then either merged into an API call's JSON body or handed to
 * the shared click-action handler. Closing by cancel or through dismissAndNotify posts the same
 * EventBus event.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import app.events.Event
import app.events.EventBus
import app.http.GsonHelper as BaseGsonParser
import app.resources3.ResourceUtils
import app.utils.ActivityUtils
import app.ui.rv.SpacingDecoration
import app.navigation.ActionHandlers
import app.crystal.ui.RiderRatingClickListener
import app.crystal.ui.RiderRatingItemProvider
import app.crystal.ui.RiderRatingSelectionListener
import app.crystal.ui.RiderRatingSpacingProvider
import app.crystal.ui.StringMapTypeToken
import app.ordering.library.core.crystal.view.renderers.Type3Renderer
import app.ordering.library.core.events.ActionTypes
import app.crystal.snippets.mapping.CrystalSnippetMapper
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetSpacingProvider
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import platform.extensions.executeApiCall
import platform.extensions.handleClickAction
import app.extensions.nonNull

class RiderRatingBottomSheet : BaseBottomSheetProviderFragment() {
    /**
     * Holds the rating as first and the feedback text as second, and is read only when the bottom
     * button is tapped. While it is null, tracking sends "rating" and an empty string, and the
     * request body gets null for both keys.
     */
    var ratingFeedback:Pair<String, String>? = null
    /**
     * Created in onActivityCreated and null before that. The same instance is given to the
     * RecyclerView and to GenericBottomSheetSpacingProvider.
     */
    var adapter: UniversalAdapter? = null

    companion object {
        fun newInstance(riderRatingBottomSheetData: GenericBottomSheetData):
                RiderRatingBottomSheet {
            val fragment = RiderRatingBottomSheet()
            val bundle = Bundle()
            // "init_model" is the key onActivityCreated reads back, so both places must keep using
            // the same string.
            bundle.putSerializable("init_model", riderRatingBottomSheetData)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var rootView: View
    var bottomSheetData: GenericBottomSheetData? = null
    lateinit var bottomSheetContainer: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // ContextThemeWrapper applies AppTheme to the inflated views whatever theme the hosting
        // activity uses.
        rootView = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.layout_rider_rating_bottomsheet, container)

        bottomSheetContainer =
            rootView.findViewById(R.id.rider_rating_bottomsheet_container)
        // With clipToOutline set, children are clipped to the outline from RoundedOutlineProvider,
        // so list rows cannot draw over the rounded top corners.
        bottomSheetContainer.outlineProvider = RoundedOutlineProvider()
        bottomSheetContainer.clipToOutline = true
        return rootView
    }

    private class RoundedOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            // The outline reaches below the view so only the top corners show as rounded
            outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(),
                cornerRadius)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity != null) {
            // Looks in the saved state first and falls back to the arguments set by newInstance,
            // so either source can supply the data.
            val bundle = savedInstanceState ?: arguments
            bottomSheetData = (bundle?.getSerializable("init_model")
                    ?: arguments?.getSerializable("init_model"))
                    as? GenericBottomSheetData
            if (bottomSheetData == null) {
                dismissAndNotify()
            }

            // Only Type3Renderer is registered, so it renders every item the adapter is given; its
            // selection listener receives this fragment.
            adapter = UniversalAdapter(
                listOf(
                    Type3Renderer(
                        RiderRatingSelectionListener(this)
                    )
                )
            )

            requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
                .apply {
                layoutManager = SpanLayoutConfigGridLayoutManager(this@RiderRatingBottomSheet.context,
                    spanLayoutConfigProvider = RiderRatingItemProvider(this@RiderRatingBottomSheet))
                // Both decorations add their offsets to each item, so spacing from
                // RiderRatingSpacingProvider and GenericBottomSheetSpacingProvider accumulates.
                addItemDecoration(
                    SpacingDecoration(
                        RiderRatingSpacingProvider(
                            this@RiderRatingBottomSheet
                        )
                    )
                )
                addItemDecoration(
                    SpacingDecoration(
                        GenericBottomSheetSpacingProvider(
                            adapter = this@RiderRatingBottomSheet.adapter
                        )
                    )
                )
                adapter = this@RiderRatingBottomSheet.adapter
            }

            requireView().findViewById<ZIconFontTextView>(R.id.overlay_cross_button).run {
                setStrokedBackground(this, ResourceUtils.getColor(R.color.sushi_black), null, null)
                setOnClickListener(RiderRatingClickListener(this@RiderRatingBottomSheet))
            }
            // Each crystal item is expanded by CrystalSnippetMapper into rows appended to this
            // list. A null crystalItems leaves the list empty, and the sheet shows no rows.
            adapter?.setItems(arrayListOf<UniversalRvData>().apply {
                bottomSheetData?.crystalItems?.let { crystalDataList ->
                    for (item in crystalDataList) {
                        CrystalSnippetMapper.addSnippetItems(
                            CrystalSnippetMapper(),
                            item,
                            this
                        )
                    }
                }
            })

            (bottomSheetData?.bottomButton)?.takeIf { buttonData ->
                buttonData.text != null && buttonData.text?.isNotBlank() ?: false
            }?.let { buttonData ->
                val colorInt = if (ZUKButton.getButtonColorFromType(buttonData.bgColor?.type) == -2147483647) 2
                else ZUKButton.getButtonColorFromType(buttonData.bgColor?.type)
                // Reached only when bottomButton exists and its text is non-null and not blank;
                // otherwise the run block below hides the button.
                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                    ?.setButtonPrimaryText(buttonData.text.nonNull())
                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                    ?.setButtonSubText(buttonData.subtext.nonNull())
                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                    ?.setButtonColor(colorInt)
                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                    ?.setVisibility(View.VISIBLE)
                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                    ?.setSubtitleAllCaps(false)
                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                    ?.setEnabled(true)

                // Each tap rebuilds the tracking map and request body from ratingFeedback as it is
                // at that moment, so a rating changed after an earlier tap is picked up.
                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                    ?.setOnClickListener {

                        val eventMap = hashMapOf<String, String>()
                        eventMap["var4"] = ratingFeedback?.first ?: "rating"
                        eventMap["var5"] = ratingFeedback?.second ?: ""
                        // Tracking is skipped when the button data disables it, but the click
                        // action still runs.
                        if (!buttonData.disableClickTracking()) {
                            AnalyticsTracker.instance.trackEvent(buttonData, "tap", eventMap)
                        }

                        if (buttonData.clickAction != null) {
                            if (buttonData.clickAction?.actionData is ApiCallActionData) {
                                // The loading state stays on until the executeApiCall callback
                                // clears it.
                                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                                    ?.setLoading(true)
                                val actionData = buttonData.clickAction?.actionData
                                        as ApiCallActionData

                                // Rating and feedback go in first so that postBody keys with the
                                // same names can replace them.
                                val body = HashMap<String, String?>()
                                body["rating"] = ratingFeedback?.first
                                body["feedback_text"] = ratingFeedback?.second

                                val apiCallbody: Map<String, String?> =
                                    if (actionData.postBody != null) {
                                        try {
                                            BaseGsonParser
                                                .getGson()
                                                .fromJson(
                                                    actionData.postBody.nonNull(),
                                                    StringMapTypeToken().type
                                                )
                                        } catch (e: Exception) {
                                            // A malformed postBody is logged and ignored, so only
                                            // rating and feedback_text are sent.
                                            ZCrashLogger.logException(e)
                                            emptyMap<String, String?>()
                                        }
                                    } else emptyMap()

                                // Keys from postBody override rating and feedback_text. For
                                // example, postBody {"order_id":"7","rating":"5"} with
                                // ratingFeedback ("4","good") sends rating "5", feedback_text
                                // "good" and order_id "7".
                                body.putAll(apiCallbody)

                                // Only the url, the merged JSON body and successAction are passed
                                // on from the original action.
                                val newActionData = ApiCallActionData(
                                    actionData.url,
                                    postBody = BaseGsonParser.toJson(body),
                                    successAction = actionData.successAction
                                )
                                // The callback finds the button through view?, which is null once
                                // the view is destroyed, so a late response does not touch a dead
                                // view. Loading is cleared on success or failure, and the sheet
                                // closes only on success while the activity is still valid.
                                executeApiCall(newActionData, {
                                    view?.findViewById<ZUKButton>(R.id.bottom_button)?.setLoading(false)

                                    if (it && !ActivityUtils.isActivityInvalid(this.activity)) {
                                        dismissAllowingStateLoss()
                                    }
                                }, true)
                            } else {
                                // Other actions go to the shared ActionHandlers.handler, and only
                                // while the fragment is attached and its activity is neither
                                // finishing nor destroyed. With no handler set, the tap does
                                // nothing beyond tracking.
                                if (isAdded) {
                                    val activity = activity
                                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                        val handler = ActionHandlers.handler
                                        if (handler != null) {
                                            handler.handleClickAction(activity, buttonData.clickAction)
                                        }
                                    }
                                }
                            }
                        }
                    }
            } ?: run {
                // Covers a missing bottomButton as well as a null or blank button text.
                requireView().findViewById<ZUKButton?>(R.id.bottom_button)
                    ?.setVisibility(View.GONE)
            }

            // A null shouldShowOverlayCross counts as true, so the cross is shown unless the data
            // turns it off.
            if (bottomSheetData?.shouldShowOverlayCross ?: true) {
                requireView().findViewById<ZIconFontTextView>(R.id.overlay_cross_button).run {
                    visibility = View.VISIBLE
                    text = ResourceUtils.getString(R.string.icon_font_cross)
                }
            } else {
                requireView().findViewById<ZIconFontTextView>(R.id.overlay_cross_button)
                    .visibility = View.GONE
            }
        }
    }

    /**
     * Runs on back press or outside tap and posts the same event as dismissAndNotify. A plain
     * dismiss() does not call onCancel, which is why dismissAndNotify posts it itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EventBus.post(Event(ActionTypes, 0))
    }

    fun dismissAndNotify() {
        EventBus.post(Event(ActionTypes, 0))
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // bottom-sheet theme is applied to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
