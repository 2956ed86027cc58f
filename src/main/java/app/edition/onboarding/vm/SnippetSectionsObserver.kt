/*
 * Rebuilds the screen's list items each time an onboarding response carries snippet sections, by
 * matching each section's payload type and turning it into list rows. Most branches take a model
 * straight from the response, set a spacing curator or margins on that same object, and add it.
 * The text branch builds a new text row, and the horizontal list wraps its curated items in one
 * row. The whole list is posted at once to the mediator it is added to, ending with a space item.
 * When the response's data or sections are null, nothing is posted and the previous list stays.
 */
package app.edition.onboarding.vm

import android.view.Gravity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.models.EditionSpaceData
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection
import com.zomato.library.edition.onboarding.repo.CurateSpacing1_1_1
import com.zomato.library.edition.onboarding.repo.CurateSpacing11_1
import com.zomato.library.edition.onboarding.repo.CurateSpacing12_1
import com.zomato.library.edition.onboarding.repo.CurateSpacing13_1
import com.zomato.library.edition.onboarding.repo.CurateSpacing7_1
import com.zomato.library.edition.onboarding.repo.CurateSpacing8_1
import com.zomato.library.edition.onboarding.repo.CurateSpacing9_1
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import app.ui.rv.SpanLayoutProvider

/**
 * Observes the Onboarding response and transforms EditionOnboardingSection
 * items into UI data models for RecyclerView display.
 */
class SnippetSectionsObserver<T>(
    val listLiveData: MediatorLiveData<ArrayList<Any?>?>
) : Observer<Resource<EditionOnboardingResponse>> {
    /**
     * The status is not checked here, unlike the accept footer observer: any response that has
     * sections rebuilds the list.
     */
    override fun onChanged(response: Resource<EditionOnboardingResponse>) {
        // Present but empty sections still post a list, holding only the trailing space item.
        response.data?.snippetSections?.let { sections ->
            listLiveData.postValue(
                ArrayList<Any?>().apply {
                    // Rows follow the order of the sections. A section whose payload is null adds
                    // no row.
                    sections.forEach { section ->
                        when (val sectionData = section.data) {

                            // 1) Vertical Image-Text Type-2
                            is EditionOnboardingSection.EditionImageTextVerticalType2DataOnboarding -> {
                                // Vertical image-text type-2 models get CurateSpacing1_1_1, unlike
                                // the plain type-2 branch further down, which uses
                                // CurateSpacing7_1.
                                sectionData.imageTextVerticalData?.let { data ->
                                    data.spacingConfiguration =
                                        CurateSpacing1_1_1()
                                    add(data)
                                }
                            }

                            // 2) FAQ Button
                            is EditionOnboardingSection.ButtonFAQData -> {
                                // Only the button inside buttonFAQModel is added, and the same
                                // margin dimension is set on all four sides.
                                sectionData.buttonFAQModel?.buttonData?.let { faqButton ->
                                    faqButton.layoutConfigData = LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_extra,
                                        marginBottom = R.dimen.sushi_spacing_extra,
                                        marginStart = R.dimen.sushi_spacing_extra,
                                        marginEnd = R.dimen.sushi_spacing_extra
                                    )
                                    // The row's item type is copied from the FAQ model that wraps
                                    // the button, not taken from the button itself. buttonFAQModel
                                    // was non-null when this let was entered.
                                    faqButton.itemType =
                                        (section.data as EditionOnboardingSection.ButtonFAQData).buttonFAQModel!!.itemType
                                    add(faqButton)
                                }
                            }

                            // 3) Submit Button
                            is EditionOnboardingSection.ButtonSubmitData -> {
                                // Submit buttons get the same four margins as the FAQ button, plus
                                // top and bottom padding of that same dimension.
                                sectionData.buttonData?.let { submitButton ->
                                    submitButton.layoutConfigData = LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_extra,
                                        marginBottom = R.dimen.sushi_spacing_extra,
                                        marginStart = R.dimen.sushi_spacing_extra,
                                        marginEnd = R.dimen.sushi_spacing_extra,
                                        paddingTop = R.dimen.sushi_spacing_extra,
                                        paddingBottom = R.dimen.sushi_spacing_extra
                                    )
                                    add(submitButton)
                                }
                            }

                            // 4) Text Snippet
                            is EditionOnboardingSection.TextSnippetData -> {
                                // Gravity comes from the title's alignment. If the title, its
                                // alignment or the gravity mapping is null, it falls back to
                                // Gravity.START.
                                val horizontalAlignment =
                                    sectionData.titleData?.title?.alignment
                                        ?.getAlignmentGravity()
                                        ?: Gravity.START

                                // The text is built from the same title whose alignment set the
                                // gravity above; a null title is passed through as null.
                                val titleTextData = ZTextData.create(
                                    25,
                                    (section.data as EditionOnboardingSection.TextSnippetData).titleData?.title
                                )

                                // Unlike the other branches, this adds a new renderer row rather
                                // than a model from the response. The one gravity value sets both
                                // where the view sits and how its text aligns, and the text color
                                // comes from the theme's primary text attribute.
                                add(
                                    ZTextViewItemRendererData(
                                        ZTextViewItemData(
                                            titleTextData,
                                            textColorAttr = android.R.attr.textColorPrimary,
                                            layoutConfig = LayoutConfigData(
                                                marginTop = R.dimen.sushi_spacing_extra,
                                                marginBottom = R.dimen.sushi_spacing_extra,
                                                marginStart = R.dimen.sushi_spacing_extra,
                                                marginEnd = R.dimen.sushi_spacing_extra,
                                                layoutGravity = horizontalAlignment,
                                                gravity = horizontalAlignment
                                            )
                                        )
                                    )
                                )
                            }

                            // 5) Image Text Type-12
                            is EditionOnboardingSection.ImageTextType12Data -> {
                                // Type-12 models are added as they come, with no spacing or
                                // margins set here.
                                sectionData.imageTextData?.let { add(it) }
                            }

                            // 6) Edition Image Text Type-1
                            is EditionOnboardingSection.EditionImageTextType1Data -> {
                                // Type-1 models are likewise added unchanged.
                                sectionData.imageTextData?.let { add(it) }
                            }

                            // 7) Image Text Type-31 (List)
                            is EditionOnboardingSection.ImageTextType31Data -> {
                                // Each item becomes its own row of the outer list, instead of one
                                // row holding the whole list.
                                sectionData.imageTextDataList?.itemList?.forEach { item ->
                                    (section.data as EditionOnboardingSection.ImageTextType31Data).layoutConfig?.let { layoutConfig ->
                                        (item as? SpanLayoutProvider)?.let {
                                            // Only items that implement SpanLayoutProvider get a
                                            // span config, built from the section's layoutType and
                                            // sectionCount, so all items of one section share
                                            // those two values. If the section has no
                                            // layoutConfig, no item gets one.
                                            it.spanLayoutConfig = SpanLayoutConfig.create(
                                                SpanLayoutConfigData(
                                                    layoutConfig.layoutType,
                                                    layoutConfig.sectionCount
                                                )
                                            )
                                        }
                                    }
                                    // The add sits outside the span step, so every item is added
                                    // whether or not it got a config.
                                    add(item)
                                }
                            }

                            // 8) Edition Image Text Type-2
                            is EditionOnboardingSection.EditionImageTextType2Data -> {
                                // Plain image-text type-2 models get CurateSpacing7_1.
                                sectionData.imageTextData?.let { data ->
                                    data.spacingConfiguration =
                                        CurateSpacing7_1()
                                    add(data)
                                }
                            }

                            // 9) Cashback Slider
                            is EditionOnboardingSection.EditionCashbackSliderSnippetData -> {
                                // Cashback slider models get CurateSpacing8_1.
                                sectionData.cashbackSliderModel?.let { model ->
                                    model.spacingConfiguration =
                                        CurateSpacing8_1()
                                    add(model)
                                }
                            }

                            // 10) Container Snippet
                            is EditionOnboardingSection.EditionContainerSnippetData -> {
                                // This is the only curator built with an argument:
                                // CurateSpacing9_1 is given the very model it is assigned to.
                                sectionData.containerModel?.let { model ->
                                    model.spacingConfiguration =
                                        CurateSpacing9_1(model)
                                    add(model)
                                }
                            }

                            // 11) Horizontal List
                            is EditionOnboardingSection.EditionHorizontalListData -> {
                                // The items go through EditionGenericListCurator.curate, are
                                // copied into a new ArrayList, and are wrapped in a single
                                // HorizontalRvData. The whole horizontal list therefore takes one
                                // row of the outer list.
                                sectionData.horizontalListData?.items?.let { items ->
                                    add(
                                        HorizontalRvData(
                                            ArrayList(
                                                EditionGenericListCurator
                                                    .curate(items)
                                            )
                                        )
                                    )
                                }
                            }

                            // 12) Fee Snippet
                            is EditionOnboardingSection.EditionFeeSnippetData -> {
                                // Fee snippet models get CurateSpacing11_1.
                                sectionData.feeSnippetModel?.let { model ->
                                    model.spacingConfiguration =
                                        CurateSpacing11_1()
                                    add(model)
                                }
                            }

                            // 13) Card Display
                            is EditionOnboardingSection.EditionCardDisplayData -> {
                                // Card display models get CurateSpacing12_1.
                                sectionData.cardDisplayModel?.let { model ->
                                    model.spacingConfiguration =
                                        CurateSpacing12_1()
                                    add(model)
                                }
                            }

                            // 14) Image-Text Carousel
                            is EditionOnboardingSection.ImageTextCarouselType1Data -> {
                                // Carousel models get CurateSpacing13_1.
                                sectionData.carouselData?.let { model ->
                                    model.spacingConfiguration =
                                        CurateSpacing13_1()
                                    add(model)
                                }
                            }

                            // 15) Image-Text Snippet Type-43
                            is EditionOnboardingSection.ImageTextSnippetType43 -> {
                                // Type-43 snippets, like types 12 and 1, are added without spacing
                                // or margins.
                                sectionData.snippetData?.let { add(it) }
                            }
                        }
                    }

                    // Add spacing at the end
                    add(EditionSpaceData(R.dimen.size_200))
                }
            )
        }
    }

}
