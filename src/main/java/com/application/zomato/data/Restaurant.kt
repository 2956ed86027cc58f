package com.application.zomato.data

import java.io.Serializable

/** A restaurant as the user-content API sends it. The action results and the response cache use it only as a whole object. */
class Restaurant : Serializable
