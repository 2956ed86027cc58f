/*
 * Describes the offline menu search settings as Gson-annotated classes: a version string plus a
 * V2Config block. V2Config switches category and subcategory search on or off. It also holds one
 * settings object for each data set: categories, menu items, keywords and aliases. Each of these
 * holds a list of QueryMatcherNetworkConfigData entries keyed by a lowercased
 * QueryMatcherIdentifier name, and the menu-item settings add per-field weights.
 */
package com.library.zomato.ordering.menucart.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherNetworkConfigData
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.util.Locale

/**
 * The V2 block is read from the JSON key "v2_search", the same text as VERSION_2. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, which
 * yields VERSION_1 and an all-default V2Config.
 */
class MenuOfflineSearchConfig(
    @SerializedName("version")
    @Expose
    val version: String = VERSION_1,

    @SerializedName(VERSION_2)
    @Expose
    val v2Config: V2Config = V2Config()
): Serializable {
    /**
     * Defaults shared by the nested classes; VERSION_2 also serves as a JSON key.
     */
    companion object {
        const val VERSION_1 = "v1_search"

        const val VERSION_2 = "v2_search"

        /**
         * With these defaults a name field weighs four times a description field (1 / 0.25) and
         * 2.5 times an alias field (1 / 0.4).
         */
        const val MENU_ITEM_NAME_FIELD_WEIGHT = 1f

        const val MENU_ITEM_DESC_FIELD_WEIGHT = 0.25f

        const val MENU_ITEM_ALIAS_FIELD_WEIGHT = 0.4f

        /**
         * Default for goodMatchMinResultLimit in MenuItemDataSetConfig.
         */
        const val FUZZY_MATCH_MENU_ITEM_LIST_MIN_RESULT_LIMIT = 3

        /**
         * Third argument of the default category partial entry, whereas the keyword, alias and
         * menu-item lists pass 0.0 there.
         */
        const val CATEGORY_SUBCATEGORY_PARTIAL_QUERY_MATCHER_THRESHOLD = 65.0

        /**
         * Third argument of the default category fuzzy entry, 5 above the partial one (70.0
         * against 65.0).
         */
        const val CATEGORY_SUBCATEGORY_FUZZY_MATCHER_THRESHOLD = 70.0
    }

    /**
     * Both flags default to true, and each data-set field defaults to a fresh instance with its
     * own defaults, so a bare V2Config still carries full matcher lists.
     */
    data class V2Config(
        @SerializedName("is_category_searchable")
        @Expose
        val isCategorySearchable: Boolean = true,

        @SerializedName("is_subcategory_searchable")
        @Expose
        val isSubcategorySearchable: Boolean = true,

        @SerializedName("category_data")
        @Expose
        val categoryDataSetConfig: CategoryDataSetConfig = CategoryDataSetConfig(),

        @SerializedName("menu_item_data")
        @Expose
        val menuItemDataSetConfig: MenuItemDataSetConfig = MenuItemDataSetConfig(),

        @SerializedName("keywords_data")
        @Expose
        val keywordDataSetConfig: KeywordDataSetConfig = KeywordDataSetConfig(),

        @SerializedName("alias_item_data")
        @Expose
        val aliasDataSetConfig: AliasDataSetConfig = AliasDataSetConfig()
    ): Serializable

    /**
     * The default matchers run prefix, partial, fuzzy with second arguments 1, 0.8 and 0.6, and
     * prefix takes 100.0 as its third argument. Names are lowercased with Locale.ROOT, so
     * PREFIX_MATCHER becomes prefix_matcher whatever the device locale.
     */
    data class CategoryDataSetConfig(
        @SerializedName("header_singular")
        @Expose
        val headerSingular: TextData? = null,

        @SerializedName("header_plural")
        @Expose
        val headerPlural: TextData? = null,

        // Maximum number of result lines
        @SerializedName("max_lines_of_result")
        @Expose
        val maxLinesOfResult: Int = 2,

        // Types of matchers that can be applied one by one in sequence
        @SerializedName("matchers")
        @Expose
        val queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData> = listOf(
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.PREFIX_MATCHER.name.lowercase(Locale.ROOT),
                1f,
                100.0
            ),
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.PARTIAL_MATCHER.name.lowercase(Locale.ROOT),
                0.8f,
                CATEGORY_SUBCATEGORY_PARTIAL_QUERY_MATCHER_THRESHOLD
            ),
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.FUZZY_MATCHER.name.lowercase(Locale.ROOT),
                0.6f,
                CATEGORY_SUBCATEGORY_FUZZY_MATCHER_THRESHOLD
            )
        )
    ): Serializable

    /**
     * The default has prefix and partial entries but no fuzzy one, both with 0.0 as third
     * argument.
     */
    data class KeywordDataSetConfig(
        @SerializedName("matchers")
        @Expose
        val queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData> = listOf(
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.PREFIX_MATCHER.name.lowercase(Locale.ROOT),
                1f,
                0.0
            ),
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.PARTIAL_MATCHER.name.lowercase(Locale.ROOT),
                0.8f,
                0.0
            )
        )
    ): Serializable

    /**
     * Default matchers equal the keyword defaults; boostingWeight defaults to 0.2, as in
     * MenuItemDataSetConfig.
     */
    data class AliasDataSetConfig(
        @SerializedName("boosting_weight")
        @Expose
        val boostingWeight: Float = 0.2f,

        // Types of matchers that can be applied one by one in sequence
        @SerializedName("matchers")
        @Expose
        val queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData> = listOf(
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.PREFIX_MATCHER.name.lowercase(Locale.ROOT),
                1f,
                0.0
            ),
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.PARTIAL_MATCHER.name.lowercase(Locale.ROOT),
                0.8f,
                0.0
            )
        )
    ): Serializable

    /**
     * Weights default to the companion constants. The default matcher list is prefix, partial and
     * fuzzy, all with 0.0 as third argument, unlike the category list.
     */
    data class MenuItemDataSetConfig(
        @SerializedName("good_match_header_singular")
        @Expose
        val goodMatchHeaderSingular: TextData? = null,

        @SerializedName("good_match_header_plural")
        @Expose
        val goodMatchHeaderPlural: TextData? = null,

        @SerializedName("recommendation_title")
        @Expose
        val recommendationTitle: TextData? = null,

        // This is the weight that we give for name field of an menu item
        @SerializedName("item_name_weight")
        @Expose
        val itemNameWeight: Float = MENU_ITEM_NAME_FIELD_WEIGHT,

        // This is the weight that we give for description field of an menu item
        @SerializedName("item_description_weight")
        @Expose
        val itemDescWeight: Float = MENU_ITEM_DESC_FIELD_WEIGHT,

        // This is the weight that we give for alias field of an menu item
        @SerializedName("item_alias_weight")
        @Expose
        val itemAliasWeight: Float = MENU_ITEM_ALIAS_FIELD_WEIGHT,

        @SerializedName("boosting_weight")
        @Expose
        val boostingWeight: Float = 0.2f,

        // The minimum number of results for showing the good-match section
        @SerializedName("good_match_min_result_limit")
        @Expose
        val goodMatchMinResultLimit: Int = FUZZY_MATCH_MENU_ITEM_LIST_MIN_RESULT_LIMIT,

        // Types of matchers that can be applied one by one in sequence
        @SerializedName("matchers")
        @Expose
        val queryMatcherNetworkConfigDataList: List<QueryMatcherNetworkConfigData> = listOf(
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.PREFIX_MATCHER.name.lowercase(Locale.ROOT),
                1f,
                0.0
            ),
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.PARTIAL_MATCHER.name.lowercase(Locale.ROOT),
                0.8f,
                0.0
            ),
            QueryMatcherNetworkConfigData(
                QueryMatcherIdentifier.FUZZY_MATCHER.name.lowercase(Locale.ROOT),
                0.6f,
                0.0
            )
        )
    ): Serializable
}
