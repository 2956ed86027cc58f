/*
 * Base type for plan page sections read from JSON. Its class-level JsonAdapter sends Gson
 * deserialization of Sections through SectionsTypeAdapter. The adapter reads section_type and
 * parses the same JSON object again as the matching concrete section class, using the Gson from
 * GsonHelper. An unknown section_type gives null. The type field keeps the raw section_type
 * string.
 */
package com.application.zomato.red.planpage.model.data;

import com.application.zomato.red.data.ActivationPlanSection;
import com.application.zomato.red.data.BannerSection;
import com.application.zomato.red.data.BenefitSection;
import com.application.zomato.red.data.FaqPlanSection;
import com.application.zomato.red.data.FaqPlanTagSection;
import com.application.zomato.red.data.GoldLightningSection;
import com.application.zomato.red.data.GoldSuperShareSection;
import com.application.zomato.red.data.HeaderWithBenefitsSection;
import com.application.zomato.red.data.HeadingPlanSection;
import com.application.zomato.red.data.InfoActionSection;
import com.application.zomato.red.data.MembershipSection;
import com.application.zomato.red.data.OfferPlanSection;
import com.application.zomato.red.data.PerksSection;
import com.application.zomato.red.data.PlanSection;
import com.application.zomato.red.data.ProductShowcaseSection;
import com.application.zomato.red.data.RestaurantsPlanSection;
import com.application.zomato.red.data.SearchPlanSection;
import com.application.zomato.red.data.StorySection;
import com.application.zomato.red.data.SuspendedPlanSection;
import com.application.zomato.red.data.TabbedPlanSection;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.http.GsonHelper;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Each branch parses into a concrete class instead of Sections, so the call does not come back
 * into this adapter through the Sections annotation.
 */
@JsonAdapter(Sections.SectionsTypeAdapter.class)
public class Sections implements Serializable {
    /**
     * "tutorial" is parsed as OfferPlanSection, the same as offer_section.
     */
    public static final String SECTION_TYPE_TUTORIAL = "tutorial";
    /**
     * Bound to the JSON key section_type, the same key the adapter switches on.
     */
    @Expose
    @SerializedName("section_type")
    private String type;

    public static class SectionsTypeAdapter implements JsonDeserializer {
        /**
         * Expects a JSON object, since getAsJsonObject throws IllegalStateException for other
         * elements. If section_type is absent, get returns null and getAsString throws a
         * NullPointerException.
         */
        public Sections parseSection(JsonElement jsonElement) throws JsonParseException {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // A string switch compares with equals, so matching is case-sensitive; for example,
            // "Banner" falls to default.
            switch (asJsonObject.get("section_type").getAsString()) {
                case "product_showcase":
                    return GsonHelper.getGson().fromJson(asJsonObject, ProductShowcaseSection.class);
                case "banner":
                    return GsonHelper.getGson().fromJson(asJsonObject, BannerSection.class);
                case "membership":
                    return GsonHelper.getGson().fromJson(asJsonObject, MembershipSection.class);
                case "header":
                    return GsonHelper.getGson().fromJson(asJsonObject, HeadingPlanSection.class);
                // Both layouts share PlanSection. The parsed object keeps its original
                // section_type in the inherited type field, so the two can still be told apart.
                case "horizontal_plans":
                case "vertical_plans":
                    return GsonHelper.getGson().fromJson(asJsonObject, PlanSection.class);
                case "search":
                    return GsonHelper.getGson().fromJson(asJsonObject, SearchPlanSection.class);
                case "view_pager_type_2":
                    return GsonHelper.getGson().fromJson(asJsonObject, TabbedPlanSection.class);
                case "faqs":
                    return GsonHelper.getGson().fromJson(asJsonObject, FaqPlanSection.class);
                case "super_power_share":
                    return GsonHelper.getGson().fromJson(asJsonObject, GoldSuperShareSection.class);
                case "perks":
                    return GsonHelper.getGson().fromJson(asJsonObject, PerksSection.class);
                case "story":
                    return GsonHelper.getGson().fromJson(asJsonObject, StorySection.class);
                case "suspended_state":
                    return GsonHelper.getGson().fromJson(asJsonObject, SuspendedPlanSection.class);
                case "tutorial":
                case "offer_section":
                    return GsonHelper.getGson().fromJson(asJsonObject, OfferPlanSection.class);
                case "lightning":
                    return GsonHelper.getGson().fromJson(asJsonObject, GoldLightningSection.class);
                case "restaurants":
                    return GsonHelper.getGson().fromJson(asJsonObject, RestaurantsPlanSection.class);
                case "faq_tags":
                    return GsonHelper.getGson().fromJson(asJsonObject, FaqPlanTagSection.class);
                case "header_with_benefits":
                    return GsonHelper.getGson().fromJson(asJsonObject, HeaderWithBenefitsSection.class);
                case "activation_code":
                    return GsonHelper.getGson().fromJson(asJsonObject, ActivationPlanSection.class);
                case "benefits":
                    return GsonHelper.getGson().fromJson(asJsonObject, BenefitSection.class);
                case "info_action":
                    return GsonHelper.getGson().fromJson(asJsonObject, InfoActionSection.class);
                default:
                    // An unknown section_type returns null, and Gson places that null in the
                    // target field or list, so callers must allow null entries.
                    return null;
            }
        }

        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            // Ignores the declared type and the context, so the inner parse uses GsonHelper's Gson
            // and not the Gson that called this adapter.
            return parseSection(jsonElement);
        }
    }

    public String getType() {
        return this.type;
    }

    /**
     * Changing the type here does not change the object's runtime class, which was fixed at parse
     * time.
     */
    public void setType(String type) {
        this.type = type;
    }
}
