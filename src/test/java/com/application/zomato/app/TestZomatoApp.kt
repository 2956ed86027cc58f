package com.application.zomato.app

import app.http.NetworkConfig
import stubs.ApiStubServer
import java.io.File

/**
 * Robolectric's test version of the manifest's application class (it looks for "Test" + that
 * class's name): the API stand-in answers before the app registers its API clients at start.
 */
class TestZomatoApp : ZomatoApp() {
    override fun onCreate() {
        System.setProperty(NetworkConfig.URL_PROPERTY, ApiStubServer(File("stubs/api")).start())
        super.onCreate()
    }
}
