/*
 * Loads a ShowcaseContainer asynchronously; the callback may be typed on any supertype of it.
 */
package app.showcase.network

import app.http.Callback

interface ShowcaseFetcher {
    fun fetch(callback: Callback<in ShowcaseContainer>)
}
