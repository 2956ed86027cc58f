package com.application.zomato.data

import java.io.Serializable

/** A location as the location API sends it. The action results and the response cache use it only as a whole object. */
class ZomatoLocationEntity : Serializable
