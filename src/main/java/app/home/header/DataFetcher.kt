/*
 * Contract for components that can be told to start loading their data.
 */
package app.home.header

interface DataFetcher {
    fun fetchData()
}
