/*
 * Every public call builds its request and passes it to the one private send. That method returns
 * a fresh MutableLiveData at once and fills it later from the RequestManager callback. keepFailure
 * is true only for getMobileCaptcha and bindMobileNum, so only those two pass a server error model
 * on; the rest post null.
 */
package com.sohu.focus.live.user.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sohu.focus.live.kernel.http.BaseModel
import com.sohu.focus.live.kernel.http.callback.HttpCallback
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.net.ApiConfig
import com.sohu.focus.live.network.RequestManager
import com.sohu.focus.live.user.model.CacodeListModel
import com.sohu.focus.live.user.model.LoginResultModel
import com.sohu.focus.live.user.model.RetrievePasswordModel
import com.sohu.focus.live.user.request.BindMobileRequest
import com.sohu.focus.live.user.request.CACodesRequest
import com.sohu.focus.live.user.request.LoginWithMobileRequest
import com.sohu.focus.live.user.request.LoginWithPasswordRequest
import com.sohu.focus.live.user.request.MobileCaptchaRequest
import com.sohu.focus.live.user.request.RetrievePasswordCheckRequest
import com.sohu.focus.live.user.request.RetrievePasswordSubmitRequest

/**
 * The login screens' server calls, each answered in a LiveData: the model on success, null on a
 * server error (its message shown) or no answer. The SMS code and mobile binding answers keep their
 * server error models, whose codes the screens tell apart.
 */
class LoginRepository {

    fun getCACodes(): LiveData<CacodeListModel> = send(CACodesRequest(), false)

    fun getMobileCaptcha(params: Map<String, String>, ppinf: String?, pprdig: String?): LiveData<BaseModel> =
        send(MobileCaptchaRequest(params, ppinf, pprdig), true)

    fun loginWithPassword(account: String, password: String): LiveData<LoginResultModel> =
        send(LoginWithPasswordRequest(account, password), false)

    fun loginWithMobile(mobile: String, captcha: String): LiveData<LoginResultModel> =
        send(LoginWithMobileRequest(mobile, captcha), false)

    /**
     * The password is passed straight into the request; the first step of the older login
     * presenter sends an empty string here.
     */
    fun retrievePasswordForCheckPhoneNum(mobile: String, captcha: String, password: String): LiveData<RetrievePasswordModel> =
        send(RetrievePasswordCheckRequest(mobile, captcha, password), false)

    fun retrievePasswordForSubmitNew(token: String, password: String): LiveData<BaseModel> =
        send(RetrievePasswordSubmitRequest(token, password), false)

    fun bindMobileNum(mobile: String, captcha: String, ppinf: String, pprdig: String): LiveData<BaseModel> =
        send(BindMobileRequest(mobile, captcha, ppinf, pprdig), true)

    /**
     * Suppose the server answers with error code 100114. bindMobileNum posts that model, so the
     * presenter can report the failed bind. loginWithMobile posts null after the toast, and the
     * presenter only hides its progress.
     */
    private fun <T : BaseModel> send(request: ApiConfig, keepFailure: Boolean): LiveData<T> {
        val result = MutableLiveData<T>()
        RequestManager.getInstance().execute(request, object : HttpCallback<T> {
            override fun onSuccess(data: T, msg: String?) {
                // setValue is only allowed on the main thread, so this relies on RequestManager
                // delivering callbacks there.
                result.value = data
            }

            override fun onFailure(data: T, msg: String?) {
                // The server message is toasted on every failure, kept or not, so screens need not
                // show it again.
                ToastUtil.show(msg)
                result.value = if (keepFailure) data else null
            }

            override fun onError(e: Throwable?) {
                // A thrown error posts null with no toast, so observers cannot tell it from a
                // dropped server error.
                result.value = null
            }
        })
        // This is returned before the request answers. An observer attached later still gets the
        // result, since LiveData hands its latest value to each new active observer.
        return result
    }
}
