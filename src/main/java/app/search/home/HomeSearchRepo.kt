/*
 * Joins the shared SearchResultsRepo implementation to the SearchRepo type, adding no members.
 */
package app.search.home

import app.search.data.SearchResultsRepo

class HomeSearchRepo : SearchResultsRepo(), SearchRepo
