/*
 * Runs third-party sign-in through three routes (UMeng platform auth, Google Sign-In and the
 * Twitter SDK) and reports each outcome to one LoginInterface. The caller must set that interface
 * before starting any login. For Google, the caller must also forward the Activity's result to
 * deal. Twitter runs a chain of steps: authorize, then request the email, then fetch the profile
 * through a custom Retrofit service, ending in LoginCallback.
 */
package com.torsatra.until

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterApiClient
import com.twitter.sdk.android.core.TwitterAuthToken
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.core.models.User
import com.torsatra.R
import com.torsatra.base.utils.LogUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import retrofit2.http.GET
import retrofit2.http.Query

class OtherLoginUtils{
    /**
     * This is the request code matched in deal; results carrying any other code are ignored there.
     */
    private  val RC_SIGN_IN = 1001
    private val TAG = OtherLoginUtils::class.java.simpleName
    /**
     * This is lateinit, so if a callback fires before setLoginInterface has been called, it throws
     * instead of reporting.
     */
    private lateinit var mLoginInterface :LoginInterface
    /**
     * Created on the first Twitter login and reused afterwards; getTwitterUserEmail asserts that
     * it already exists.
     */
    private var mTwitterAuthClient: TwitterAuthClient? = null
    fun setLoginInterface(loginInterface: LoginInterface){
        this.mLoginInterface = loginInterface
    }

    /**
     * The share argument selects the platform. Results arrive later through the listener, so this
     * method returns before any LoginInterface call.
     */
    fun login(ctx:Activity, share: SHARE_MEDIA){
        val umShareAPI = UMShareAPI.get(ctx)
        umShareAPI.getPlatformInfo(ctx, share, object :UMAuthListener{
            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                // A null data map ends the flow with no LoginInterface call at all.
                data ?: return
                val first_name : String?
                val last_name : String?
                if (share == SHARE_MEDIA.WEIXIN){
                    first_name = data["name"]
                    last_name = ""
                }else{
                    first_name = data["first_name"]
                    last_name = data["last_name"]
                }


                // The platform's "uid" entry becomes the uid, and email is always empty on this
                // route.
                mLoginInterface.loginSuccess(data["uid"], first_name, last_name,"")
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                mLoginInterface.loginCancel()
            }

            override fun onError(platform: SHARE_MEDIA?, err: Int, t: Throwable?) {
                var  msg:String  = ctx.getString(R.string.authorization_failure)
                val errorMessage:String = t?.localizedMessage ?: ""
                // Only an SDK message containing this phrase yields "not install". Every other
                // error, including a null throwable, reports the localized authorization_failure
                // string.
                if (errorMessage.contains("没有安装应用")){
                    msg = "not install"
                }
                mLoginInterface.loginFailed(msg)

            }

            override fun onStart(platform: SHARE_MEDIA?) {
            }
        })
    }



    /**
     * DEFAULT_SIGN_IN plus requestEmail, so the account carries the email alongside id and names.
     */
    fun loginGmail(ctx:Activity){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

        val client =  GoogleSignIn.getClient(ctx, gso)
        val account = GoogleSignIn.getLastSignedInAccount(ctx)
        // A cached account skips the sign-in screen and reports success at once. givenName goes
        // in as first_name and familyName as last_name.
        if (account ==null){
            val signInIntent = client.signInIntent
            // The result returns through the Activity's onActivityResult, which must pass it to
            // deal for any LoginInterface call to happen.
            ctx.startActivityForResult(signInIntent, RC_SIGN_IN)
        }else{
            Log.e(TAG, " google gmail  id == ${account.id}")
            mLoginInterface.loginSuccess(account.id,
                    account.givenName, account.familyName, account.email)
        }
    }

    /**
     * resultCode is not checked, so a cancelled sign-in still reaches handleSignInResult. There, a
     * failed task surfaces as ApiException. data must be non-null.
     */
    fun deal(requestCode:Int, resultCode:Int, data:Intent){
        val result: Int = requestCode
        if (result == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun  handleSignInResult(signed: Task<GoogleSignInAccount>) {
        try {
            // For a failed task, getResult throws its ApiException, which is caught below. A null
            // account ends without any callback.
            val  account = signed.getResult(ApiException::class.java)
            account ?: return
            mLoginInterface.loginSuccess(account.id,
                    account.givenName, account.familyName, account.email)
        } catch (e: ApiException) {
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            // 12500 gets its own message; any other ApiException reports an authorization failure.
            when(e.statusCode){
                12500->{
                    mLoginInterface.loginFailed("Google Play services missing")
                }
                else ->{
                    mLoginInterface.loginFailed("Authorization failure")
                }
            }
        }
    }

    /**
     * Adapts the Twitter chain to LoginInterface. On success, the session token is passed as uid
     * and the display name as first_name. last_name is empty, and email is empty when it could not
     * be read.
     */
    fun  twitterLogin(activity: Activity){
        this.loginTwitter(activity, object :LoginCallback{
            override fun onSuccess(user: User, email: String, twitterSecret: String, twitterToken: String) {
                val url:String  = user.profileImageUrl
                val name = user.name
                val finalHeadImgUrl = url.replace("_normal","")
                mLoginInterface.loginSuccess(twitterToken, name, "", email)
                LogUtil.i("twitter", "loginTwitter onSuccess" )
            }

            override fun onFailure(e: Exception) {
                LogUtil.i("twitter", "twitter login failed:${e.message}" )
                mLoginInterface.loginFailed("twitter login failed")
            }

        })

    }


    /*自定义twitter登录的回调方法*/
    interface LoginCallback{
        /**
         * twitterSecret and twitterToken come from the active session's TwitterAuthToken. email is
         * empty when the email request failed or returned null.
         */
        fun onSuccess(user: User , email: String, twitterSecret: String, twitterToken: String)
        fun onFailure(e: Exception)
    }


    /**
     * Step one opens Twitter authorization. Success moves on to the email request, and failure
     * ends at callback.onFailure.
     */
    private fun loginTwitter( activity: Activity, callback: LoginCallback) {
        if (mTwitterAuthClient == null){
            mTwitterAuthClient = TwitterAuthClient()
        }
        mTwitterAuthClient!!.authorize(activity, object : com.twitter.sdk.android.core.Callback<TwitterSession>(){
            override fun success(result: Result<TwitterSession>) {
                val name = result.data!!.userName
                val userId = result.data!!.userId
                LogUtil.i("twitter", "loginTwitter name =$name, userId=$userId")
                getTwitterUserEmail(userId, callback)
            }

            override fun failure(e: TwitterException) {
                LogUtil.i("twitter", "loginTwitter failure e=${e.message}")
                callback.onFailure(e)
            }
        })
    }

    private fun getTwitterUserEmail(userId: Long, callback: LoginCallback) {
        // Takes the active session from the SDK's session manager rather than from the authorize
        // result.
        val twitterSession = TwitterCore.getInstance().sessionManager.activeSession
        // A failed email request does not stop the login. Both branches continue to the profile
        // fetch, passing an empty string when no email is available.
        mTwitterAuthClient!!.requestEmail(twitterSession, object : com.twitter.sdk.android.core.Callback<String>() {
            override fun success(result: Result<String>) {
                val email = result.data
                LogUtil.i("twitter", "getTwitterUserEmail email::$email" )
                getTwitterUserInfo(userId, email ?: "", callback)

            }

            override fun failure(exception: TwitterException) {
                getTwitterUserInfo(userId, "", callback)
                LogUtil.i("twitter", "getTwitterUserEmail failure::${exception.message}")
            }
        })

    }

    private fun getTwitterUserInfo(userId: Long, email: String, callback: LoginCallback) {
        val twitterSession: TwitterSession = TwitterCore.getInstance().sessionManager.activeSession
        // Both casts expect the session token to be a TwitterAuthToken. Secret and token are
        // captured before the profile request is sent.
        val twitterSecret         = (twitterSession.authToken as TwitterAuthToken).secret
        val twitterToken         = (twitterSession.authToken as TwitterAuthToken).token
        // Fetches the full User for this id. Its success branch is the only path in this class
        // that reaches callback.onSuccess.
        MyTwitterApiClient(twitterSession).customService.show(userId).enqueue(object : com.twitter.sdk.android.core.Callback<User>() {
            override fun success(result: Result<User>) {
                val user = result.data
                callback.onSuccess(user!!, email, twitterSecret, twitterToken)
            }

            override fun failure(twitterException: TwitterException) {
                twitterException.printStackTrace()
                callback.onFailure(twitterException)
            }
        })
    }


    /**
     * Extends the SDK client so that a Retrofit interface is called with the session's
     * authentication. customService is obtained through getService on each access.
     */
    class MyTwitterApiClient(session: TwitterSession) : TwitterApiClient(session) {
        val customService: CustomService
            get() = getService(CustomService::class.java)

        interface CustomService {
            // This path is resolved against the client's base URL, and user_id selects the account
            // by its numeric id.
            @GET("/1.1/users/show.json")
            fun show(@Query("user_id") id: Long): retrofit2.Call<User>
        }
    }





    /**
     * The methods have empty defaults, so a caller overrides only the outcomes it needs.
     * loginCancel is called only from the UMeng route.
     */
    abstract class  LoginInterface{
        open fun loginSuccess(uid: String?, first_name: String?, last_name: String?, email: String?){}
        open fun loginFailed(message: String){}
        open fun loginCancel(){}
    }
}
