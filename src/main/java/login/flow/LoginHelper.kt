/*
 * Adapts the base OAuth login helper to a LoginActions screen. By default it builds a repository
 * over a LoginService created from the shared OAuth Retrofit instance, and it runs its work in
 * GlobalScope. It forwards start, success and failure events to the screen through a weak
 * reference, so events are dropped once the screen has been collected.
 */
package login.flow

import app.login.LoginActions
import app.login.model.FailureData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import java.lang.ref.WeakReference

class LoginHelper(
        activity: LoginActions? = null,
        fetcher: LoginRepository<LoginOTPVerificationResponse> = LoginRepositoryImpl(
                RetrofitHelper.OauthRetrofitHolder.retrofit
                        .create(LoginService::class.java)
        ),
) : OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>(fetcher) {


    override fun currentScope(): CoroutineScope = GlobalScope
    /**
     * Held weakly so the helper does not keep the screen alive; every callback reads it with get()
     * and does nothing once it has been cleared.
     */
    private var activityRef: WeakReference<LoginActions?>? = null

    init {
        activityRef = WeakReference(activity)
    }


    override fun onActionFailMain(source: LoginSource, failureData: FailureData) {
        source?.let { activityRef?.get()?.onLoginVerified(it, failureData) }
    }

    override fun onStartSource(source: LoginSource?) {
        source?.let { activityRef?.get()?.onLoginStarted(it) }
    }

    override fun onLoginSuccess(source: LoginSource, loginDetails: LoginDetails) {
        source?.let { activityRef?.get()?.onLoginDetails(it, loginDetails) }
    }

}
