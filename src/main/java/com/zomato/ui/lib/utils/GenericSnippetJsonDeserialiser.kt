/*
 * Turns a snippet's layout type string into a concrete model Type, then uses Gson to read the
 * matching part of a JsonObject into that model. A single `when` lowercases the type string and
 * picks the Type. Most branches name a class directly. Some branches instead ask JsonHolder.helper
 * for a Type at run time by key. Once a Type is found, the payload is taken from the "data"
 * member, or failing that from the member named by the type string, and parsed with the Gson
 * instance from ResourceHelper.bridge. The class has no fields, so no state carries over between
 * calls.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import app.ui.json.holder.JsonHolder
import app.resources2.ResourceHelper
import java.lang.reflect.Type
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2
import com.zomato.ui.lib.organisms.snippets.vallavo.type3.VallaVoType3
import com.zomato.ui.lib.organisms.snippets.vallavo.type4.VallaVoType4Data
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3Data
import com.zomato.ui.lib.organisms.snippets.mellavio.type5.MellaVioType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetDataType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * Abstract because it implements Gson's JsonDeserializer<T> without supplying deserialize, so each
 * subclass must write that method and can use deserializeJson as its shared lookup-and-parse step.
 * T is chosen by the subclass. Every class picked below must be assignable to it, because the
 * result of fromJson is not checked against T inside this class.
 */
abstract class GenericSnippetJsonDeserialiser<T> : JsonDeserializer<T> {

    /**
     * Returns the parsed model, or null in any of these cases: the type string matches no branch;
     * a helper-based branch gets no Type back; no Gson instance is available; or neither "data"
     * nor the type-named member exists. Nothing is thrown here for an unknown type, so callers
     * must handle null rather than expect an exception. Exceptions raised by Gson itself while
     * parsing are not caught and reach the caller.
     */
    fun deserializeJson(jsonObject: JsonObject?, type: String?): T? {
        // Stays null unless a branch assigns it, and the null check in the return step depends on
        // that. Both Class objects and TypeToken results can be stored here, because
        // java.lang.Class implements java.lang.reflect.Type.
        var type2: Type? = null
        // Matching ignores case because Kotlin's lowercase() is locale-invariant:
        // "V2_RES_SNIPPET_TYPE_1" and "v2_res_snippet_type_1" reach the same branch. A null type
        // gives null here, which matches no branch, so type2 stays null. Kotlin takes the first
        // matching branch, so a string repeated in a later branch would never be reached.
        when (type?.lowercase()) {

            // snippet classes should be linked here

            "v2_res_snippet_type_1" -> {
                // This branch and the next few pass the Class object itself as the Type. For a
                // non-generic model this gives Gson the same information as a TypeToken would, so
                // the two styles used in this table are interchangeable for such classes.
                type2 = V2RestaurantCardDataType1::class.java
            }
            "v2_res_snippet_type_2" -> {
                type2 = V2RestaurantCardDataType2::class.java
            }
            "v2_res_snippet_type_3" -> {
                type2 = V2RestaurantCardDataType3::class.java
            }
            "v2_res_snippet_type_4" -> {
                type2 = V2RestaurantCardDataType4::class.java
            }
            "v2_res_snippet_type_6" -> {
                // The number 5 is not listed among the v2_res_snippet_type keys, so
                // "v2_res_snippet_type_5" falls through to null.
                type2 = V2RestaurantCardDataType6::class.java
            }
            "action_snippet_type_1" -> {
                // The four action snippet keys map one-to-one onto their data classes, and each is
                // passed as a plain Class.
                type2 = ActionSnippetType1Data::class.java
            }
            "action_snippet_type_2" -> {
                type2 = ActionSnippetType2Data::class.java
            }
            "action_snippet_type_3" -> {
                type2 = ActionSnippetType3Data::class.java
            }
            "action_snippet_type_4" -> {
                type2 = ActionSnippetType4Data::class.java
            }
            "calculation_snippet_type_1" -> {
                // `object : TypeToken<X>() {}` creates an anonymous subclass whose generic
                // superclass records X, and `.type` reads that record. Each time this branch runs
                // it builds a new anonymous instance. For the non-generic classes named here, the
                // resulting Type is equivalent to X::class.java.
                type2 = object : TypeToken<CalculationsSnippetDataType1>() {}.type
            }
            "media_snippet_type_1" -> {
                type2 = object : TypeToken<MediaSnippetType1Data>() {}.type
            }
            "purchase_widget_snippet_2" -> {
                // The key's number and the model's number differ: "purchase_widget_snippet_2"
                // resolves to ViewPagerSnippetType6Data. This table is the only place that links
                // them, so renaming either side means editing this entry.
                type2 = object : TypeToken<ViewPagerSnippetType6Data>() {}.type
            }
            "form_snippet_type_1" -> {
                type2 = object : TypeToken<ZFormSnippetDataType1>() {}.type
            }
            "radio_button_snippet_type_1" -> {
                type2 = object : TypeToken<RadioButtonType1Data>() {}.type
            }
            "radio_button_snippet_type_3" -> {
                // Only types 1 and 3 are listed among the radio button keys.
                // "radio_button_snippet_type_2" matches nothing and yields null.
                type2 = object : TypeToken<RadioButton3Data>() {}.type
            }
            "feed_post_type_1" -> {
                // Here the Type is not fixed in this class. It comes from whatever
                // JsonHolder.helper returns for the key. If helper is null, the safe call leaves
                // type2 null and the method returns null without reading the JSON. The key passed
                // in is the same string this branch matched.
                type2 = JsonHolder.helper?.getType2("feed_post_type_1")
            }
            "v2_image_text_snippet_type_10" -> {
                // The v2_image_text_snippet_type keys from 10 upward are listed here, with gaps.
                // For example, 12, 21, 25, 31, 33 to 36, 42, 43, 49, 50, 55 and 58 are absent, so
                // those strings return null. Types 1 to 9 appear further down, after the plan
                // widget and timer entries. Position does not matter because every string is
                // distinct.
                type2 = object : TypeToken<V2ImageTextSnippetDataType10>() {}.type
            }
            "v2_image_text_snippet_type_11" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType11>() {}.type
            }
            "v2_image_text_snippet_type_13" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType13>() {}.type
            }
            "v2_image_text_snippet_type_14" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType14>() {}.type
            }
            "v2_image_text_snippet_type_15" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType15>() {}.type
            }
            "v2_image_text_snippet_type_16" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType16>() {}.type
            }
            "v2_image_text_snippet_type_17" -> {
                // The key number and the class name agree here, although the class is imported
                // from a package whose name carries a different number. The key resolves by the
                // class reference alone, not by the package name.
                type2 = object : TypeToken<V2ImageTextSnippetDataType17>() {}.type
            }
            "v2_image_text_snippet_type_18" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType18>() {}.type
            }
            "v2_image_text_snippet_type_19" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType19>() {}.type
            }
            "v2_image_text_snippet_type_20" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType20>() {}.type
            }
            "v2_image_text_snippet_type_22" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType22>() {}.type
            }
            "v2_image_text_snippet_type_23" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType23>() {}.type
            }
            "v2_image_text_snippet_type_24" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType24>() {}.type
            }
            "v2_image_text_snippet_type_26" -> {
                type2 = object : TypeToken<V2ImageTextSnippetType26Data>() {}.type
            }
            "v2_image_text_snippet_type_27" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType27>() {}.type
            }
            "v2_image_text_snippet_type_28" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType28>() {}.type
            }
            "v2_image_text_snippet_type_29" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType29>() {}.type
            }
            "v2_image_text_snippet_type_30" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType30>() {}.type
            }
            "v2_image_text_snippet_type_32" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType32>() {}.type
            }
            "v2_image_text_snippet_type_37" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType37>() {}.type
            }
            "v2_image_text_snippet_type_38" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType38>() {}.type
            }
            "v2_image_text_snippet_type_39" -> {
                // As with type 17, the class is imported from a package whose name carries a
                // different number. The mapping depends only on the class reference written here.
                type2 = object : TypeToken<V2ImageTextSnippetDataType39>() {}.type
            }
            "v2_image_text_snippet_type_40" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType40>() {}.type
            }
            "v2_image_text_snippet_type_41" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType41>() {}.type
            }
            "v2_image_text_snippet_type_44" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType44>() {}.type
            }
            "v2_image_text_snippet_type_45" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType45>() {}.type
            }
            "v2_image_text_snippet_type_46" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType46>() {}.type
            }
            "v2_image_text_snippet_type_47" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType47>() {}.type
            }
            "v2_image_text_snippet_type_48" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType48>() {}.type
            }
            "v2_image_text_snippet_type_51" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType51>() {}.type
            }
            "v2_image_text_snippet_type_52" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType52>() {}.type
            }
            "v2_image_text_snippet_type_53" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType53>() {}.type
            }
            "v2_image_text_snippet_type_54" -> {
                // Type 54 is the only entry in the 50s range here with no matching import among
                // those listed at the top. The class must therefore come from this file's own
                // package for this line to resolve.
                type2 = object : TypeToken<V2ImageTextSnippetDataType54>() {}.type
            }
            "v2_image_text_snippet_type_56" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType56>() {}.type
            }
            "v2_image_text_snippet_type_57" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType57>() {}.type
            }
            "v2_image_text_snippet_type_59" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType59>() {}.type
            }
            "v2_image_text_snippet_type_60" -> {
                // Type 60 uses a class whose name places "Data" at the end rather than before the
                // number, like type 26. Lookups depend only on the key string.
                type2 = object : TypeToken<V2ImageTextSnippetType60Data>() {}.type
            }
            "plan_widget_snippet_type_1",
            "view_pager_type_2" -> {
                // Two keys share one branch. Both "plan_widget_snippet_type_1" and
                // "view_pager_type_2" parse into ViewPagerSnippetType2Data, so changing this class
                // affects both layouts.
                type2 = object : TypeToken<ViewPagerSnippetType2Data>() {}.type
            }
            "plan_widget_snippet_type_2" -> {
                // Plan widget types 2 and 3 each have their own model, unlike type 1, which is
                // parsed as a view pager model in the shared branch above.
                type2 = object : TypeToken<PlanWidgetSnippetType2Data>() {}.type
            }
            "plan_widget_snippet_type_3" -> {
                type2 = object : TypeToken<PlanWidgetSnippetDataType3>() {}.type
            }
            "restaurant_card" -> {
                // The same class is returned for "restaurant_card", "rest_card_type_1" and
                // "rest_card_type_2", so the three keys parse identically.
                type2 = SimpleRestaurantCardType1::class.java
            }
            "form_field_snippet_type_1" -> {
                type2 = object : TypeToken<FormFieldSnippetType1Data>() {}.type
            }
            "timer_snippet_type_1" -> {
                // Timer types 1 and 2 map to separate classes, and both go through TypeToken.
                type2 = object : TypeToken<TimerSnippetDataType1>() {}.type
            }
            "timer_snippet_type_2" -> {
                type2 = object : TypeToken<TimerSnippetDataType2>() {}.type
            }
            "v2_image_text_snippet_type_1" -> {
                // Types 1 to 9 of the v2_image_text_snippet family start here. Type 5 is absent
                // and returns null. Types 6 and 7 use classes with a "ZV2" prefix.
                type2 = object : TypeToken<V2ImageTextSnippetDataType1>() {}.type
            }
            "v2_image_text_snippet_type_2" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType2>() {}.type
            }
            "v2_image_text_snippet_type_3" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType3>() {}.type
            }
            "v2_image_text_snippet_type_4" -> {
                // Type 4 parses through a TypeToken fixed in this class. The
                // "res_unrated_orders_snippet" branch further down instead asks the helper for a
                // Type under this same key string, so the two paths can yield different Types.
                type2 = object : TypeToken<V2ImageTextSnippetDataType4>() {}.type
            }
            "v2_image_text_snippet_type_6" -> {
                type2 = object : TypeToken<ZV2ImageTextSnippetDataType6>() {}.type
            }
            "v2_image_text_snippet_type_7" -> {
                type2 = object : TypeToken<ZV2ImageTextSnippetDataType7>() {}.type
            }
            "v2_image_text_snippet_type_8" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType8>() {}.type
            }
            "v2_image_text_snippet_type_9" -> {
                type2 = object : TypeToken<V2ImageTextSnippetDataType9>() {}.type
            }
            "tabular_snippet_type_1" -> {
                // Tabular snippet type 1 has a fixed Type here and no other tabular keys are
                // listed.
                type2 = object : TypeToken<TabularSnippetType1Data>() {}.type
            }
            "instruction_snippet_type_1" -> {
                // Resolved at run time through JsonHolder.helper under the identical key. A null
                // helper, or a helper with no entry, ends the call with null.
                type2 = JsonHolder.helper?.getType2("instruction_snippet_type_1")
            }
            "order_history_snippet_type_1" -> {
                // Order history types 1 and 2 map to classes with different naming patterns, a "Z"
                // prefix and "SnippetType1Data" versus "SnippetType2Data". Only the class
                // references matter.
                type2 = object : TypeToken<ZOrderHistorySnippetType1Data>() {}.type
            }
            "order_history_snippet_type_2" -> {
                type2 = object : TypeToken<OrderHistorySnippetType2Data>() {}.type
            }
            "feed_snippet_type_10",
            "feed_snippet_type_8" -> {
                // Two keys share one branch, and both ask the helper under "feed_snippet_type_10".
                // So "feed_snippet_type_8" never reaches the helper with its own name and always
                // gets whatever Type type 10 resolves to.
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_10")
            }
            "feed_snippet_type_11" -> {
                // From here through feed_snippet_type_9, each feed snippet branch passes its own
                // matched string to JsonHolder.helper. Feed snippet type 2 is not listed and
                // returns null. Feed types 8 and 10 are handled by the shared branch above.
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_11")
            }
            "feed_snippet_type_12" -> {
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_12")
            }
            "feed_snippet_type_1" -> {
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_1")
            }
            "feed_snippet_type_3" -> {
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_3")
            }
            "feed_snippet_type_4" -> {
                // Like the other feed snippet branches, this one depends on the helper being set
                // up before the call. If it is not, the method returns null for this key.
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_4")
            }
            "feed_snippet_type_5" -> {
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_5")
            }
            "feed_snippet_type_6" -> {
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_6")
            }
            "feed_snippet_type_7" -> {
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_7")
            }
            "feed_snippet_type_9" -> {
                type2 = JsonHolder.helper?.getType2("feed_snippet_type_9")
            }
            "tips_snippet_type_1" -> {
                // Tips snippet type 1 has a fixed model. No helper involvement here.
                type2 = object : TypeToken<TipsSnippetDataType1>() {}.type
            }
            "view_pager_type_1" -> {
                // View pager type 1 has its own entry. View pager type 2 is the key shared with
                // plan_widget_snippet_type_1 higher up.
                type2 = object : TypeToken<ViewPagerSnippetType1Data>() {}.type
            }
            "image_text_snippet_type_1" -> {
                // The image_text_snippet_type keys 1 to 9 start here. Types 10 to 43 are listed
                // further down, after the checkbox entries. Within that later range, 27 and 34 are
                // absent and return null.
                type2 = object : TypeToken<ImageTextSnippetDataType1>() {}.type
            }
            "image_text_snippet_type_2" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType2>() {}.type
            }
            "image_text_snippet_type_3" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType3>() {}.type
            }
            "image_text_snippet_type_4" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType4>() {}.type
            }
            "image_text_snippet_type_5" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType5>() {}.type
            }
            "image_text_snippet_type_6" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType6>() {}.type
            }
            "image_text_snippet_type_7" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType7>() {}.type
            }
            "image_text_snippet_type_8" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType8>() {}.type
            }
            "image_text_snippet_type_9" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType9>() {}.type
            }
            "section_header_type_1" -> {
                // Section header types 1 and 2 both parse into SectionHeaderData, so a change to
                // that class affects both keys. Type 3 uses a different class.
                type2 = SectionHeaderData::class.java
            }
            "section_header_type_2" -> {
                type2 = SectionHeaderData::class.java
            }
            "section_header_type_3" -> {
                // "section_header_type_3" maps to SnippetHeaderType3. Do not confuse it with
                // "snippet_header_type_2" further down, which maps to SectionHeaderType4Data; the
                // word order of the two key families differs.
                type2 = SnippetHeaderType3::class.java
            }
            "header_snippet_type_1" -> {
                // Header snippet types 1 and 5 go through TypeToken, while type 6 just below uses
                // a plain Class. Either works for non-generic models. Types 2 to 4 are not listed.
                type2 = object : TypeToken<HeaderSnippetType1Data>() {}.type
            }
            "header_snippet_type_5" -> {
                type2 = object : TypeToken<HeaderSnippetDataType5>() {}.type
            }
            "header_snippet_type_6" -> {
                type2 = HeaderSnippetDataType6::class.java
            }
            "text_button_snippet_type_2" -> {
                // Text button type 2 uses TypeToken and type 3 uses a plain Class. Type 1 is not
                // listed.
                type2 = object : TypeToken<TextButtonSnippetDataType2>() {}.type
            }
            "text_button_snippet_type_3" -> {
                type2 = TextButtonSnippetDataType3::class.java
            }
            "video_text_snippet_type_1"  -> {
                // The extra spacing before the arrow has no effect. This key matches exactly
                // "video_text_snippet_type_1" after lowercasing.
                type2 = object : TypeToken<VideoTextSnippetDataType1>() {}.type
            }
            "video_text_snippet_type_2" -> {
                type2 = object : TypeToken<VideoTextSnippetDataType2>() {}.type
            }
            "video_text_snippet_type_3" -> {
                type2 = object : TypeToken<VideoTextSnippetDataType3>() {}.type
            }
            "textfield_snippet_type_1" -> {
                // Textfield snippet types 1 and 2 map to classes from a data.textfield package
                // rather than the snippet packages.
                type2 = object : TypeToken<TextFieldData>() {}.type
            }
            "textfield_snippet_type_2" -> {
                type2 = object : TypeToken<TextFieldType2Data>() {}.type
            }
            "savings_snippet_type_1" -> {
                type2 = object : TypeToken<ZSavingSnippetDataType1>() {}.type
            }
            "scratch_card_snippet_type_1" -> {
                type2 = object : TypeToken<ScratchCardSnippetDataType1>() {}.type
            }
            "timeline_type_2" -> {
                // Resolved through JsonHolder.helper with the matched string as key. Timeline type
                // 1 is not listed and returns null.
                type2 = JsonHolder.helper?.getType2("timeline_type_2")
            }
            "tag_layout_type_1" -> {
                // Tag layout types 1 to 3 each have their own model. Type 3 is passed as a plain
                // Class.
                type2 = object : TypeToken<TagLayoutItemDataType1>() {}.type
            }
            "tag_layout_type_2" -> {
                type2 = object : TypeToken<ZTagLayoutItemDataType2>() {}.type
            }
            "tag_layout_type_3" -> {
                type2 = TagLayoutItemDataType3::class.java
            }
            "accordion_snippet_type_1" -> {
                // Accordion types 1, 2, 3, 5 and 6 are listed. Type 4 is absent and returns null.
                type2 = object : TypeToken<AccordionSnippetDataType1>() {}.type
            }
            "accordion_snippet_type_2" -> {
                type2 = object : TypeToken<AccordionSnippetType2Data>() {}.type
            }
            "accordion_snippet_type_3" -> {
                type2 = object : TypeToken<ZAccordionSnippetDataType3>() {}.type
            }
            "accordion_snippet_type_5" -> {
                type2 = object : TypeToken<AccordionSnippetDataType5>() {}.type
            }
            "accordion_snippet_type_6" -> {
                type2 = object : TypeToken<AccordionSnippetType6Data>() {}.type
            }
            "feed_snippet_type_separator" -> {
                // Although its name starts with "feed_snippet_type", this key uses a fixed
                // TypeToken instead of the helper. So it still parses when JsonHolder.helper is
                // null, unlike the numbered feed snippet keys.
                type2 = object : TypeToken<SnippetConfigSeparatorType2>() {}.type
            }
            "ticker_snippet_type_1" -> {
                // Ticker snippet type 1 parses into ResBottomContainerType1ItemData, a class whose
                // name does not follow the ticker naming. Type 2 uses TickerSnippetType2Data.
                type2 = object : TypeToken<ResBottomContainerType1ItemData>() {}.type
            }
            "ticker_snippet_type_2" -> {
                type2 = object : TypeToken<TickerSnippetType2Data>() {}.type
            }
            "text_snippet_type_10" -> {
                // "text_snippet_type_10" maps to TextSnippetType10Data, which is imported from the
                // type6 package. The lookup depends only on the class reference.
                type2 = object : TypeToken<TextSnippetType10Data>() {}.type
            }
            "text_snippet_type_11" -> {
                type2 = TextSnippetType11Data::class.java
            }
            "text_snippet_type_13" -> {
                type2 = TextSnippetType13Data::class.java
            }
            "snackbar_snippet_type_1" -> {
                // Snackbar types 1 and 2 each have a distinct model and both go through TypeToken.
                type2 = object : TypeToken<SnackbarSnippetDataType1>() {}.type
            }
            "snackbar_snippet_type_2" -> {
                type2 = object : TypeToken<SnackbarSnippetDataType2>() {}.type
            }
            "text_snippet_type_1" -> {
                // Text snippet types 1 to 7 and 9 are passed as plain Classes. Type 8 and type 12
                // are not listed and return null. Types 10, 11 and 13 appear just above.
                type2 = TextSnippetType1Data::class.java
            }
            "text_snippet_type_2" -> {
                type2 = TextSnippetType2Data::class.java
            }
            "text_snippet_type_3" -> {
                type2 = TextSnippetType3Data::class.java
            }
            "text_snippet_type_4" -> {
                type2 = TextSnippetType4Data::class.java
            }
            "text_snippet_type_5" -> {
                type2 = TextSnippetType5Data::class.java
            }
            "text_snippet_type_6" -> {
                type2 = ZTextSnippetType6Data::class.java
            }
            "text_snippet_type_7" -> {
                type2 = ZTextSnippetType7Data::class.java
            }
            "text_snippet_type_9" -> {
                type2 = ZTextSnippetType9Data::class.java
            }
            "multi_line_text_snippet_type_1" -> {
                // Multi-line text snippet types 1 to 3 each map to their own model. Note the key
                // spelling "multi_line" with an underscore; "multiline_text_snippet_type_1" would
                // not match.
                type2 = object : TypeToken<MultilineTextSnippetDataType1>() {}.type
            }
            "multi_line_text_snippet_type_2" -> {
                type2 = object : TypeToken<MultilineTextSnippetDataType2>() {}.type
            }
            "multi_line_text_snippet_type_3" -> {
                type2 = object : TypeToken<MultilineTextSnippetDataType3>() {}.type
            }
            "checkbox_snippet_type_1" -> {
                // Checkbox types 1 and 3 are listed and type 2 is not. Type 1 uses a plain Class
                // named CheckBoxModel, which does not follow the "...Data" pattern of type 3.
                type2 = CheckBoxModel::class.java
            }
            "checkbox_snippet_type_3" -> {
                type2 = object : TypeToken<CheckBoxSnippetType3Data>() {}.type
            }
            "image_text_snippet_type_10" -> {
                // Second half of the image_text_snippet family (10 to 43). Each branch builds a
                // TypeToken for its numbered class.
                type2 = object : TypeToken<ImageTextSnippetDataType10>() {}.type
            }
            "image_text_snippet_type_11" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType11>() {}.type
            }
            "image_text_snippet_type_12" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType12>() {}.type
            }
            "image_text_snippet_type_13" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType13>() {}.type
            }
            "image_text_snippet_type_14" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType14>() {}.type
            }
            "image_text_snippet_type_15" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType15>() {}.type
            }
            "image_text_snippet_type_16" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType16>() {}.type
            }
            "image_text_snippet_type_17" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType17>() {}.type
            }
            "image_text_snippet_type_18" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType18>() {}.type
            }
            "image_text_snippet_type_19" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType19>() {}.type
            }
            "image_text_snippet_type_20" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType20>() {}.type
            }
            "image_text_snippet_type_21" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType21>() {}.type
            }
            "image_text_snippet_type_22" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType22>() {}.type
            }
            "image_text_snippet_type_23" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType23>() {}.type
            }
            "image_text_snippet_type_24" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType24>() {}.type
            }
            "image_text_snippet_type_25" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType25>() {}.type
            }
            "image_text_snippet_type_26" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType26>() {}.type
            }
            "image_text_snippet_type_28" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType28>() {}.type
            }
            "image_text_snippet_type_29" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType29>() {}.type
            }
            "image_text_snippet_type_30" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType30>() {}.type
            }
            "image_text_snippet_type_31" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType31>() {}.type
            }
            "image_text_snippet_type_32" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType32>() {}.type
            }
            "image_text_snippet_type_33" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType33>() {}.type
            }
            "image_text_snippet_type_35" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType35>() {}.type
            }
            "image_text_snippet_type_36" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType36>() {}.type
            }
            "image_text_snippet_type_37" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType37>() {}.type
            }
            "image_text_snippet_type_38" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType38>() {}.type
            }
            "image_text_snippet_type_39" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType39>() {}.type
            }
            "image_text_snippet_type_40" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType40>() {}.type
            }
            "image_text_snippet_type_41" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType41>() {}.type
            }
            "image_text_snippet_type_42" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType42>() {}.type
            }
            "image_text_snippet_type_43" -> {
                type2 = object : TypeToken<ImageTextSnippetDataType43>() {}.type
            }
            "snippet_header_type_2" -> {
                // "snippet_header_type_2" resolves to SectionHeaderType4Data. It is a different
                // key from "section_header_type_2", which resolves to SectionHeaderData.
                type2 = SectionHeaderType4Data::class.java
            }
            "input_text_type_3" -> {
                type2 = object : TypeToken<InputTextDataType3>() {}.type
            }
            "info_rail_type_1" -> {
                // Info rail types 1 to 5 are listed. Type 1 passes a plain Class, while types 2 to
                // 5 use TypeToken. Class names for this family use the same odd prefixes as their
                // packages.
                type2 = VallaVoSnippetDataType1::class.java
            }
            "info_rail_type_2" -> {
                type2 = object : TypeToken<VallaVoType2>() {}.type
            }
            "info_rail_type_3" -> {
                type2 = object : TypeToken<VallaVoType3>() {}.type
            }
            "info_rail_type_4" -> {
                type2 = object : TypeToken<VallaVoType4Data>() {}.type
            }
            "info_rail_type_5" -> {
                type2 = object : TypeToken<VallaVoType5Data>() {}.type
            }
            "res_unrated_orders_snippet" -> {
                // This key is not sent to the helper under its own name. The helper is asked for
                // "v2_image_text_snippet_type_4" instead, so this layout's Type depends on the
                // helper's entry for that key. It does not depend on the TypeToken used by the
                // literal v2_image_text_snippet_type_4 branch above.
                type2 = JsonHolder.helper?.getType2("v2_image_text_snippet_type_4")
            }
            "footer_snippet_type_1" -> {
                // Footer snippet type 1 is the only footer key listed.
                type2 = object : TypeToken<FooterSnippetType1Data>() {}.type
            }
            "tab_snippet_type_1" -> {
                // Tab snippet types 1, 3, 4 and 5 are listed. Type 2 returns null. Types 1 and 4
                // are plain Classes; 3 and 5 use TypeToken.
                type2 = TabsResponseData::class.java
            }
            "tab_snippet_type_3" -> {
                type2 = object : TypeToken<MellaVioType3Data>() {}.type
            }
            "tab_snippet_type_4" -> {
                type2 = MellaVioDataType4::class.java
            }
            "tab_snippet_type_5" -> {
                type2 = object : TypeToken<MellaVioType5Data>() {}.type
            }
            "error_card_type_1" -> {
                // Error card type 1 is passed as a plain Class, and no other error card keys are
                // listed.
                type2 = ErrorType1Data::class.java
            }
            "share_snippet_type_1" -> {
                // Share snippet type 1 is the only share key listed.
                type2 = object : TypeToken<ShareSnippetDataType1>() {}.type
            }
            "rest_card_type_1" -> {
                // Same class as "restaurant_card" and "rest_card_type_2", so all three keys share
                // one parse result shape.
                type2 = SimpleRestaurantCardType1::class.java
            }
            "rest_card_type_2" -> {
                type2 = SimpleRestaurantCardType1::class.java
            }
        }

        // When type2 is null, the block is skipped and null is returned without touching
        // jsonObject or Gson. If jsonObject is null, both lookups yield null, and the parse step
        // returns null. A "data" member holding JSON null is returned by get as a non-null
        // JsonNull, so the elvis does not fall back to the type-named member in that case.
        return type2?.let {
            // the payload sits under "data", or else under the layout type key itself
            val data = jsonObject?.get("data") ?: jsonObject?.get(type)
            // The fallback lookup uses the original type string, not the lowercased one. Example:
            // for type "TEXT_SNIPPET_TYPE_1", the text_snippet_type_1 branch matches. If there is
            // no "data" member, the payload is read from the member "TEXT_SNIPPET_TYPE_1", and a
            // member spelled "text_snippet_type_1" would not be found. If bridge or getGson() is
            // null, the result is null. Gson's fromJson returns null for a null element.
            ResourceHelper.bridge?.getGson()?.fromJson<T>(data, it)
        }
    }
}
