package com.library.zomato.ordering.data

import java.io.Serializable

/** The restaurant page's toolbar of action buttons. */
class UserActionButtonDataWrapper : Serializable
