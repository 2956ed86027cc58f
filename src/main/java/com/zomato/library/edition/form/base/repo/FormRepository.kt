package com.zomato.library.edition.form.base.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/**
 * Results of one form: the loaded page ([GET_RESPONSE]) and the answer to submitting it
 * ([POST_RESPONSE]). The request types only tie a repository to its form.
 */
open class FormRepository<GET_REQUEST, GET_RESPONSE, POST_REQUEST, POST_RESPONSE> {
    private val formLiveData = MutableLiveData<Resource<GET_RESPONSE>>()
    private val additionalLiveData = MutableLiveData<Resource<POST_RESPONSE>>()

    fun formResult(): MutableLiveData<Resource<GET_RESPONSE>> = formLiveData

    fun additionalResult(): MutableLiveData<Resource<POST_RESPONSE>> = additionalLiveData
}
