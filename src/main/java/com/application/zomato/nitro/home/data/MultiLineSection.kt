package com.application.zomato.nitro.home.data

import java.io.Serializable

/** A home section whose rows are lines of text (the dine-out background's data). */
class MultiLineSection : Serializable
