/*
 * Builds Profile2FAVM for a ViewModelProvider, giving it a TwoFactorApiImpl over a
 * TwoFactorService created by RetrofitHelper.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.profile.twofa.network.TwoFactorApiImpl
import app.profile.twofa.network.TwoFactorService

class Profile2FAVMFactory : ViewModelProvider.Factory {

    /**
     * Created lazily on the first create call, then shared by every ViewModel this factory
     * instance makes.
     */
    private val profile2FAService by lazy { RetrofitHelper.createService(TwoFactorService::class.java) as TwoFactorService }
    private val profile2FARepo by lazy { TwoFactorApiImpl(profile2FAService) }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts Profile2FAVM or any supertype of it; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(Profile2FAVM::class.java)) {
            return Profile2FAVM(profile2FARepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
