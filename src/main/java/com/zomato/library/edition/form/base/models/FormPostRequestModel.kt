package com.zomato.library.edition.form.base.models

import java.io.Serializable

/** Base of the requests that submit a form. */
open class FormPostRequestModel : Serializable
