/*
 * Turns a ZMenuInfo into searchable documents and installs five OfflineSearchEngine instances on a
 * MenuSearchResolver, replacing any engines it held. createDocuments walks the resolver's alias
 * keywords and then each menu, category and item, filling four document lists. It then builds one
 * OfflineSearchConfig per engine from the v2Config data-set settings. MenuSearchQuery reads the
 * engines it assigns, so it must run before any query is searched against this menu.
 */
package com.library.zomato.ordering.menucart.filter

import app.menu.filter2.MenuSearchResolver
import app.offline.search.OfflineSearchEngine
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.offlineSearchManager.alias.data.Keyword
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchConfig
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument

class CreateDocumentsFromMenuInfoLambda(
    private val resolver: MenuSearchResolver,
    private val menuInfo: ZMenuInfo
) {

    /**
     * Runs inside with(resolver), so aliasesData and the engine properties resolve on the
     * resolver. All documents are built first, and the engines are assigned only at the end, once
     * every list is complete.
     */
    fun createDocuments() {
        with(resolver) {
            val v2Config = menuInfo.menuOfflineSearchConfig.v2Config
            val menuItemDataSetConfig = v2Config.menuItemDataSetConfig
            val itemDocuments: ArrayList<OfflineSearchDocument<ZMenuItem>> = arrayListOf()
            val menuDocuments: ArrayList<OfflineSearchDocument<ZMenu>> = arrayListOf()
            val menuCategoryDocuments: ArrayList<OfflineSearchDocument<ZMenuCategory>> =
                arrayListOf()
            val keywordDocuments: ArrayList<OfflineSearchDocument<Keyword>> = arrayListOf()

            // Keyword documents come from the alias map values. When aliasesData or its map is
            // null, or an entry has no keyword, nothing is added, and the keyword engine is built
            // over an empty list.
            aliasesData?.keywordsMap?.entries?.forEach {
                val keyword = it.value
                if (it.value.keyword != null) {
                    val searchfield = OfflineSearchDocument.SearchField(
                        data = keyword.keyword!!,
                    )
                    keywordDocuments.add(OfflineSearchDocument(keyword, searchfield))
                }
            }

            // Menus become documents only when isCategorySearchable is set, but their categories
            // and items are walked either way, so items stay searchable even with menu-level
            // search off.
            menuInfo.menus.forEach { menu ->
                if (v2Config.isCategorySearchable) {
                    menuDocuments.add(
                        OfflineSearchDocument(
                            menu,
                            searcheableFields =
                                OfflineSearchDocument.SearchField(menu.name)
                        )
                    )
                }

                // A null categories or items list is skipped through the safe call rather than
                // failing.
                menu.categories?.forEach { category ->
                    if (v2Config.isSubcategorySearchable) {
                        menuCategoryDocuments.add(
                            OfflineSearchDocument(
                                category,
                                searcheableFields = OfflineSearchDocument.SearchField(category.name)
                            )
                        )
                    }

                    category.items?.forEach { item ->
                        with(item) {
                            // Each item gets three weighted fields (name, description and alias)
                            // plus its searchPopularity. A null alias becomes an empty string, so
                            // the field list always has three entries.
                            itemDocuments.add(
                                OfflineSearchDocument(
                                    item, listOf(
                                        OfflineSearchDocument.SearchField(
                                            data = name,
                                            weight = menuItemDataSetConfig.itemNameWeight
                                        ),
                                        OfflineSearchDocument.SearchField(
                                            data = desc,
                                            weight = menuItemDataSetConfig.itemDescWeight
                                        ),
                                        OfflineSearchDocument.SearchField(
                                            data = searchAlias.orEmpty(),
                                            weight = menuItemDataSetConfig.itemAliasWeight
                                        )
                                    ),
                                    searchPopularity
                                )
                            )
                        }
                    }
                }
            }

            // Menus and categories share the categoryDataSetConfig matcher list, both with a
            // boosting weight of 0f, while items use their own matcher list and boostingWeight.
            val menuDataSetConfig = v2Config.categoryDataSetConfig
            val menuItemsDataSetConfig =
                menuItemDataSetConfig.queryMatcherNetworkConfigDataList

            val menuSearchConfig =
                OfflineSearchConfig.create<ZMenu>(
                    menuDataSetConfig.queryMatcherNetworkConfigDataList,
                    0f
                )

            val menuCategorySearchConfig =
                OfflineSearchConfig.create<ZMenuCategory>(
                    menuDataSetConfig.queryMatcherNetworkConfigDataList,
                    0f
                )

            val itemsSearchConfig =
                OfflineSearchConfig.create<ZMenuItem>(
                    menuItemsDataSetConfig,
                    menuItemDataSetConfig.boostingWeight
                )

            val keywordsConfig =
                OfflineSearchConfig.create<Keyword>(
                    v2Config.keywordDataSetConfig.queryMatcherNetworkConfigDataList,
                    0f
                )

            val aliasDataSetConfig = v2Config.aliasDataSetConfig
            // Typed on ZMenuItem with the aliasDataSetConfig settings, so the same item documents
            // are matched and boosted differently.
            val aliasConfig =
                OfflineSearchConfig.create<ZMenuItem>(
                    aliasDataSetConfig.queryMatcherNetworkConfigDataList,
                    aliasDataSetConfig.boostingWeight,
                )

            // menuCategorySearchManager holds ZMenu documents and menuSubcategorySearchManager
            // holds ZMenuCategory documents, which are the types MenuSearchQuery casts their
            // results to.
            menuCategorySearchManager = OfflineSearchEngine(menuDocuments, menuSearchConfig)
            menuSubcategorySearchManager = OfflineSearchEngine(menuCategoryDocuments, menuCategorySearchConfig)
            menuItemsSearchManager = OfflineSearchEngine(itemDocuments, itemsSearchConfig)
            keywordSearchManager = OfflineSearchEngine(keywordDocuments, keywordsConfig)
            // The item documents are indexed a second time with the alias configuration.
            aliasSearchManager = OfflineSearchEngine(itemDocuments, aliasConfig)
        }
    }
}
