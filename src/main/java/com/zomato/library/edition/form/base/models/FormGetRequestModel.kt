package com.zomato.library.edition.form.base.models

import java.io.Serializable

/** Base of the requests that load a form page. */
open class FormGetRequestModel : Serializable
