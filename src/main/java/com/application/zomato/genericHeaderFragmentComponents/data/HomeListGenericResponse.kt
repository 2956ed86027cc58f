package com.application.zomato.genericHeaderFragmentComponents.data

import java.io.Serializable

/** The answer of a generic header page's list. */
class HomeListGenericResponse : Serializable
