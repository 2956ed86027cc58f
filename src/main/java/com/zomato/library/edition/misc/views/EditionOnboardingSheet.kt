/*
 * Fills in the generic sheet's hooks for an onboarding sheet with a fixed set of renderers, the
 * default spacing and a JSON payload read from the fragment arguments. The view model comes from
 * ViewModelProvider, through a factory given the invite FAQ path, POST and a repository over a
 * Retrofit EditionApi service. Because there is no initial response, the base sheet sends the
 * payload and shows its overlay. It closes at once only when the invite FAQ path is null or empty.
 */
package com.zomato.library.edition.misc.views

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import edition.ui.contract.EditionBottomSectionContract
import edition.data.repository.EditionListRepository
import edition.snippets.EditionFooterItem
import edition.snippets.ImageTextVerticalAdapter
import edition.snippets.ImageTextVerticalType2Adapter
import edition.snippets.SpaceAdapter
import edition.snippets.TextSnippetBoxAdapter
import app.core.edition.lib.misc.viewmodel.EditionSheetViewModel
import app.ui.rv.SpacingDecoration
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.items.EditionProgressItem
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.json.JSONObject
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer

class EditionOnboardingSheet : EditionGenericBottomSheet() {

  /**
   * A new list is built on each call. The base sheet calls it once, when its adapter is first
   * built.
   */
  override fun createItemProviders(): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
    mutableListOf(
      ImageTextVerticalAdapter(),
      ImageTextVerticalType2Adapter(),
      EditionFooterItem(),
      SpaceAdapter(),
      EditionProgressItem(),
      TextSnippetBoxAdapter(),
      ZTextViewRenderer(),
    )

  /**
   * Returning null makes the base sheet use EditionSpacingProvider for item spacing.
   */
  override fun createItemDecoration(): SpacingDecoration.SpacingProvider? = null

  /**
   * ViewModelProvider scoped to this fragment returns the existing EditionSheetViewModel if one is
   * already stored for it, so the factory is only used when none exists.
   */
  override fun createViewModel(): EditionBottomSectionContract =
    ViewModelProvider(
      this,
      EditionSheetViewModel.Companion.EditionViewModelFactory(
        EditionDeeplinkRouter.getInviteFaqPath(),
        APIRequestType.POST,
        EditionListRepository(
          RetrofitHelper.createService(EditionApi::class.java)
        )
      )
    )[EditionSheetViewModel::class.java]

  /**
   * This is the same path the factory receives, and the base sheet checks it to decide whether to
   * close at once.
   */
  override fun getEditionType(): String? = EditionDeeplinkRouter.getInviteFaqPath()

  /**
   * Each argument is added only when present. For example, card_type "a" alone gives
   * {"card_type":"a"}, and no arguments give {}.
   */
  override fun getRequestPayload(): String {
    val messageMap = hashMapOf<String, String>()
    val cardType = arguments?.getString("card_type")
    val popUpRequestType = arguments?.getString("popup_request_type")
    if (cardType != null) {
      messageMap["card_type"] = cardType
    }
    if (popUpRequestType != null) {
      messageMap["popup_request_type"] = popUpRequestType
    }
    // The cast to Map<*, *> makes Kotlin pick the JSONObject constructor that takes a map.
    return JSONObject(messageMap as Map<*, *>).toString()
  }

  companion object {}

  override fun getInitialResponse(): EditionGenericListResponse? = null

}
