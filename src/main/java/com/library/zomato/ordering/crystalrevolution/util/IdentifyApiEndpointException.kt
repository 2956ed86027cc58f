package com.library.zomato.ordering.crystalrevolution.util

/** An API answer that could not be read, reported with the endpoint it came from. */
class IdentifyApiEndpointException(message: String, cause: Throwable) : Exception(message, cause)
