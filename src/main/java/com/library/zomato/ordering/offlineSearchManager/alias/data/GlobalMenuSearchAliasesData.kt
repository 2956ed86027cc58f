/*
 * Indexes one parsed payload by keyword text, keeping its title config alongside.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

class GlobalMenuSearchAliasesData(val keywordsAPIData: KeywordsAPIData) {
    var titlesConfig: TitlesConfig? = null
    var keywordsMap: HashMap<String, Keyword> = HashMap()

    init {
        titlesConfig = keywordsAPIData.titleConfig
        // Null entries and null keyword text are skipped; when two entries share the same keyword
        // text, the later one wins.
        keywordsAPIData.keywords?.forEach { keyword ->
            keyword?.keyword?.let {
                keywordsMap[it] = keyword
            }
        }
    }
}
