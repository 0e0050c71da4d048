/*
 * Routes a Retrofit response to overridable hooks according to the numeric result code in the
 * body. onResponse first checks the HTTP status: anything but 200 becomes a failure with a fixed
 * network message, while a 200 body is switched on BaseCallModel.result. Codes 0, 1002 and 7001
 * call onSuccess then onfinish; each named code calls its own hook, which does nothing unless
 * overridden, and skips onfinish; -1 and unknown codes go through onFailure(Call, Throwable),
 * which logs, calls onFailure(String) and then onfinish. Subclasses must implement onSuccess,
 * onFailure(String) and onTokenOverdue.
 */
package com.welvono.http;

import android.util.Log;

import com.torsatra.base.event.TokenInvalidEvent;
import com.torsatra.base.utils.EventBusUtil;
import com.welvono.until.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:retrofit 回调的基类
 */
@Deprecated
public abstract class BaseCallBack<T extends BaseCallModel> implements Callback<T> {

    /**
     * The request method and URL are logged first, so each response in the log can be matched to
     * its call.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.e("GG", "[BaseCallBack] request -> " + call.request().method() + " - " + call.request().url());
        // Only status 200 exactly reaches the result switch; any other code, including other 2xx
        // ones, is handled as a network failure.
        if (response.raw().code() == 200) {
            Log.e("GG", "[BaseCallBack] response.body().result -> " + response.body().result);
            // From here on the body is read as a BaseCallModel; for example result 1002 is treated
            // like 0 and ends in onSuccess followed by onfinish.
            switch (response.body().result) {
                case 0:
                    Log.e("GG", "(请求成功) -> " + response.body().toString());
                    onSuccess(response);
                    onfinish();
                    break;
                case 20018:
                    Log.e("GG", "Your password dose not match. Please try again  -> " + response.body().toString());
                    on20018();
                    break;
                case 1002:
                    Log.e("GG", "（登录成功）  -> " + response.body().toString());
                    onSuccess(response);
                    onfinish();
                    break;
                case 1008:
                    Log.e("GG", "验证码错误  -> " + response.body().toString());
                    // The server's message is shown as a toast before on1008 runs, so an override
                    // need not show it again.
                    ToastUtils.showToast(response.body().message);
                    on1008();
                    break;
                case 1075:
                    Log.e("GG", "图片验证码错误  -> " + response.body().toString());
                    on1075();
                    break;
                case 1006:
                    Log.e("GG", "（验证码异常）  -> " + response.body().toString());
                    on1006(response.body().message);
                    break;
                case 1073:
                    Log.e("GG", "验证码请求频繁  -> " + response.body().toString());
                    on1073(response.body().message);
                    break;
                case 1072:
                    Log.e("GG", "验证码上限  -> " + response.body().toString());
                    on1072(response.body().message);
                    break;
                case 1076:
                    Log.e("GG", "需要显示图片验证码  -> " + response.body().toString());
                    on1076();
                    break;
                case 7002:
                    Log.e("GG", "（议价失败）  -> " + response.body().toString());
                    on7002(response);
                    break;
                case 7003:
                    Log.e("GG", "议价消息发送成功  -> " + response.body().toString());
                    on7003(response);
                    break;
                case 7001:
                    Log.e("GG", "（议价成功）  -> " + response.body().toString());
                    onSuccess(response);
                    onfinish();
                    break;
                case 80004:
                    Log.e("GG", "H5分享新用户完善信息  -> " + response.body().toString());
                    on80004();
                    break;
                case 80012:
                    Log.e("GG", "第三方登录绑定的时候，用户不存在  -> " + response.body().toString());
                    on80012();
                    break;
                case 80022:
                    Log.e("GG", "检验邀请码是否存在  -> " + response.body().toString());
                    on80022();
                    break;
                case 80018:
                    Log.e("GG", "第三方登录没有绑定过  -> " + response.body().toString());
                    on80018();
                    break;
                case 80019:
                    Log.e("GG", "第三方登录绑定的时候，用户存在且已绑定过  -> " + response.body().toString());
                    on80019();
                    break;
                case 7006:
                    Log.e("GG", "用户未注册  -> " + response.body().toString());
                    on7006();
                    break;
                // Token expiry both posts a TokenInvalidEvent carrying the server message, for
                // listeners outside this callback, and calls onTokenOverdue; onfinish is not
                // called on this path.
                case 2001:
                    Log.e("GG", "（token异常） -> " + response.body().toString());
                    EventBusUtil.post(new TokenInvalidEvent(response.body().message));
                    onTokenOverdue();
                    break;
                case 20014:
                    Log.e("GG", "Wrong phone number or password,please re-enter.  -> " + response.body().toString());
                    on20014();
                    break;
                // onUnBindMobile runs first, then the server message still goes through the common
                // failure path, so onFailure(String) and onfinish also fire.
                case -1:
                    onUnBindMobile();
                    onFailure(call, new Throwable(response.body().message));
                    break;
                // Any unlisted code, for example 9999, becomes a failure carrying the server's
                // message.
                default:
                    Log.e("GG", "（其他） -> " + response.body().toString());
                    onFailure(call, new Throwable(response.body().message));
            }
        } else {
            // The try also covers the failure callbacks, so an exception thrown here by an
            // override of onFailure or onfinish is printed rather than propagated; the 200 path
            // has no such guard.
            try {
                Log.e("GG", "[BaseCallBack] raw().code() == other -> " + response.raw().code());
                onFailure(call, new Throwable("Oops! sorry, your network is not stable, please try again later."));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by transport errors reported by Retrofit and by the failure codes above; it reduces
     * the Throwable to its message for onFailure(String), then calls onfinish so every failure
     * ends the same way.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("GG", "（失败）[BaseCallBack] request -> " + call.request().method() + " - " + call.request().url());
        Log.e("GG", "[BaseCallBack] onFailure -> " + t.getMessage());
        t.printStackTrace();
        onFailure(t.getMessage());
        onfinish();
    }

    /**
     * The empty hooks from here on are optional overrides; each runs only for its own result code
     * and, unlike the success and failure paths, is not followed by onfinish.
     */
    public void onUnBindMobile() {
    }

    public void on20018() {
        //密码错误
    }

    public void on20014() {
        //Wrong phone number or password,please re-enter.
    }

    public void on1008() {
        //验证码错误
    }

    public void on1006(String message) {
        //验证码异常
    }

    public void on1073(String message) {
        // 1073 验证码请求频繁
    }

    public void on1072(String message) {
        // 1072验证码上限
    }

    public void on1076() {
        //显示图片验证码
    }

    public void on1075() {
        //图片验证码错误
    }

    /**
     * Runs after onSuccess and after every onFailure(Call, Throwable), but not after the
     * code-specific hooks or token expiry, so cleanup placed here does not happen for those.
     */
    public void onfinish() {

    }

    public void on80004() {
        //分享新用户信息
    }

    public void on80012() { //第三方登录绑定的时候，用户不存在
    }

    public void on80022() { //检验邀请码是否存在
    }

    public void on80018() { //第三方登录没有绑定过
    }

    public void on7006() { //用户未注册
    }

    public void on80019() { //第三方登录绑定的时候，用户存在且已绑定过
    }

    /**
     * This hook and on7002 receive the whole Response, unlike the other code hooks, so an override
     * can read dataSet or message from the body.
     */
    public void on7003(Response<T> response) {
        //议价消息发送成功
    }

    public void on7002(Response<T> response) {
        // 议价失败
    }


    /**
     * Called for codes 0, 1002 and 7001 with the full Response, whose body the switch has already
     * read.
     */
    public abstract void onSuccess(Response<T> response);

    /**
     * Receives the server's message, the fixed network text, or a transport error's message, which
     * can be null if the Throwable carries none.
     */
    public abstract void onFailure(String msg);

    /**
     * Called for result 2001 only, after the TokenInvalidEvent has been posted.
     */
    public abstract void onTokenOverdue();
}
