package com.application.zomato.nitro.home.actionButton.data

import java.io.Serializable

/**
 * The texts a timer widget's answer sends with it ("timer_strings"); the widget keeps them as
 * they come and nothing in the app reads them.
 */
class ActionButtonAPIData : Serializable
