/*
 * Exposes the login and account requests as LiveData. Each operation takes the same path: a public
 * method packs its arguments into a private MutableLiveData trigger, and a
 * Transformations.switchMap on that trigger calls the matching LoginRepository method and forwards
 * its LiveData. Observers of the public LiveData therefore see only the result of the latest
 * trigger, and the repository call only runs while that LiveData has an active observer. Triggers
 * are set with postValue, except in getCACodes, which uses setValue. The nested factory builds the
 * view model by reflection.
 */
package com.sohu.focus.live.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sohu.focus.live.kernel.http.BaseModel
import com.sohu.focus.live.user.repository.LoginRepository
import com.sohu.focus.live.user.model.CacodeListModel
import com.sohu.focus.live.user.model.LoginResultModel
import com.sohu.focus.live.user.model.RetrievePasswordModel

class LoginViewModel(private val repository: LoginRepository) : ViewModel() {

    /**
     * This trigger carries no data, since its switchMap ignores the value.
     */
    private val paramCaCodes = MutableLiveData<String>()

    /**
     * Read when the getTXMobileCaptcha switchMap runs, not when getTXMobileCaptcha is called, so
     * set them before that request fires.
     */
    var ppinf: String? = null
    var pprdig: String? = null

    var roamingNumLD = MutableLiveData<String>()

    val getCaCodesLD: LiveData<CacodeListModel> = Transformations.switchMap(paramCaCodes) {
        repository.getCACodes()
    }

    //获取手机验证码
    private val paramTXMobileCaptcha = MutableLiveData<Map<String, String>>()
    val getTXMobileCaptcha: LiveData<BaseModel> = Transformations.switchMap(paramTXMobileCaptcha) {
        // `it` is the map posted by getTXMobileCaptcha, passed whole to the repository.
        repository.getMobileCaptcha(it, ppinf, pprdig)
    }

    //通行证密码登录
    private val paramLoginWithPassword = MutableLiveData<Map<String, String>>()
    val loginWithPasswordLD: LiveData<LoginResultModel> = Transformations.switchMap(paramLoginWithPassword) {
        // Keys match those posted by loginWithPassword, and a missing key becomes an empty string.
        val account = it["account"] ?: ""
        val password = it["password"] ?: ""
        repository.loginWithPassword(account, password)
    }

    //通行证短信登录
    private val paramLoginWithMobile = MutableLiveData<Map<String, String>>()
    val loginWithMobileLD: LiveData<LoginResultModel> = Transformations.switchMap(paramLoginWithMobile) {
        val mobile = it["mobile"] ?: ""
        val captcha = it["captcha"] ?: ""
        repository.loginWithMobile(mobile, captcha)
    }

    //验证身份 校验验证码
    private val paramRetrievePassword = MutableLiveData<Map<String, String>>()
    val retrievePasswordLD: LiveData<RetrievePasswordModel> = Transformations.switchMap(paramRetrievePassword) {
        val mobile = it["mobile"] ?: ""
        val captcha = it["captcha"] ?: ""
        val recPassword = it["password"] ?: ""
        repository.retrievePasswordForCheckPhoneNum(mobile, captcha, recPassword)
    }

    //修改新密码
    private val paramSubmitNew = MutableLiveData<Map<String, String>>()
    val submitNewLD: LiveData<BaseModel> = Transformations.switchMap(paramSubmitNew) {
        val token = it["token"] ?: ""
        val password = it["password"] ?: ""
        repository.retrievePasswordForSubmitNew(token, password)
    }

    //绑定手机
    private val paramBindMobile = MutableLiveData<Map<String, String>>()
    val bindMobileLD: LiveData<BaseModel> = Transformations.switchMap(paramBindMobile) {
        val mobile = it["mobile"] ?: ""
        val captcha = it["captcha"] ?: ""
        // These locals come from the posted map and shadow the properties, so bindMobileNum takes
        // its own ppinf and pprdig rather than using the fields.
        val ppinf = it["ppinf"] ?: ""
        val pprdig = it["pprdig"] ?: ""
        repository.bindMobileNum(mobile, captcha, ppinf, pprdig)
    }

    fun getCACodes(){
        // setValue must be called on the main thread, and each call emits again even with the same
        // value, so getCACodes runs once per call while observed.
        paramCaCodes.value = ""
    }

    fun getTXMobileCaptcha(mobile: String, type: Int, ticket: String, randstr: String, cacode: String) {
        // postValue works from any thread, but if it is called twice before the main thread runs,
        // only the second map is delivered.
        paramTXMobileCaptcha.postValue(
            mapOf(
                "mobile" to mobile,
                "type" to type.toString(),
                "ticket" to ticket,
                "randstr" to randstr,
                "cacode" to cacode
            )
        )
    }

    fun loginWithPassword(passport: String, password: String) {
        paramLoginWithPassword.postValue(
            mapOf(
                "account" to passport,
                "password" to password
            )
        )
    }

    fun loginWithMobile(mobile: String, captcha: String) {
        paramLoginWithMobile.postValue(
            mapOf(
                "mobile" to mobile,
                "captcha" to captcha
            )
        )
    }

    fun retrievePasswordForCheckPhoneNum(mobile: String, captcha: String, password: String) {
        paramRetrievePassword.postValue(
            mapOf(
                "mobile" to mobile,
                "captcha" to captcha,
                "password" to password
            )
        )
    }

    fun retrievePasswordForSubmitNew(token: String, password: String) {
        paramSubmitNew.postValue(
            mapOf(
                "token" to token,
                "password" to password
            )
        )
    }

    fun bindMobileNum(mobile: String, captcha: String, ppinf: String, pprdig: String) {
        paramBindMobile.postValue(
            mapOf(
                "mobile" to mobile,
                "captcha" to captcha,
                "ppinf" to ppinf,
                "pprdig" to pprdig
            )
        )
    }

    class LoginViewModelFactory(private val repository: LoginRepository) : ViewModelProvider.Factory {
        /**
         * Needs modelClass to have a public constructor taking one LoginRepository, or
         * getConstructor throws NoSuchMethodException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(LoginRepository::class.java)
                .newInstance(repository)
        }
    }
}
