package com.application.zomato.data

import java.io.Serializable

/** A collection of places the user keeps. The action results and the response cache use it only as a whole object. */
class UserCollection : Serializable
