/*
 * Builds, sizes and shows the app's dialogs: one-button and two-button tips, an image-code check
 * that sends a login request, a loading dialog and a plain progress dialog. The tip dialogs first
 * go through getTipDialog, which attaches the inflated view and sets a default width, and then
 * each builder overrides or keeps that size, fills texts with resource fallbacks, wires the button
 * handlers and calls show itself. Results go back to callers only through the listener interfaces,
 * except the loading and progress builders, which return the shown Dialog so the caller can later
 * close it, for example with dissmissDialog.
 */
package com.torsatra.until

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torsatra.R
import com.torsatra.base.net.RetrofitHelper
import com.torsatra.function.login.LoginService
import com.torsatra.function.login.presenter.model.AuthCodeEntity
import com.welvono.http.BaseCallBack
import com.welvono.http.BaseCallModel
import com.welvono.until.DisplayUtil
import com.welvono.until.ImageLoaderUtil
import java.lang.ref.SoftReference
import retrofit2.Response

/**
 * Has no fields, so each dialog lives only in the closures of its own button handlers or in the
 * Dialog handed back to the caller.
 */
object DialogUtils {

    /**
     * onClickSure comes from the yes button of either tip dialog; onClickDismiss comes only from
     * the two-button dialog's no button, never from its close icon.
     */
    interface DialogOnClickListener {
        fun onClickSure()
        fun onClickDismiss()
    }

    /**
     * The first two callbacks follow the network result of the code check, and
     * onClickVerificationCodeFailed follows the callback's on1075 hook, after which the dialog
     * stays open.
     */
    interface VerificationDialogClickListener {
        fun onClickSubmitSuccess()
        fun onClickSubmitFailed()
        fun onClickVerificationCodeFailed()
    }

    interface InviteDialogListener {
        fun onClickDetail()
        fun onClickInvite()
    }

    /**
     * 隐藏dialog
     */
    fun dissmissDialog(dialog: Dialog): Boolean {
        // Returns true only when this call actually closed the dialog; an already hidden dialog
        // gives false and is left as is.
        if (dialog.isShowing) {
            dialog.dismiss()
            return true
        }
        return false
    }

    private fun getWindowManager(context: Context): WindowManager {
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Builds the dialog but does not show it, so callers must call show after any further setup.
     */
    fun getTipDialog(context: Context, view: View): Dialog {
        val softReferenceContext = SoftReference(context)
        val dialog = Dialog(softReferenceContext.get(), R.style.MyDialog)
        dialog.setContentView(view)
        val lp = dialog.window!!.attributes
        // 宽度为屏幕宽度减去96dp
        val widthDialog =
                ScreenUtils.getScreenWidth(context) - DisplayUtil.dp2px(context, 96f)
        // Example: if dp2px gives 288 px for 96dp on a density-3 screen, a 1080 px wide screen
        // gives a dialog 792 px wide.
        lp.width = widthDialog
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The edited attributes are handed back to the window, since that is the point where the
        // new size is applied.
        dialog.window!!.attributes = lp
        return dialog
    }

    /**
     * 一个按钮的提示框
     *
     * @param context   上下文
     * @param strTilte  提示框标题
     * @param strCommit 提示框确认按钮内容
     */
    fun getSingleButtonDialog(context: Context, strTilte: String, strMessage: String, strCommit: String
                              , messageGravityCenter: Boolean = true, listener: DialogOnClickListener) {
        val softReferenContext = SoftReference(context)
        val view = LayoutInflater.from(softReferenContext.get()).inflate(R.layout.dialog_tip_one_button, null)
        val title = view.findViewById<TextView>(R.id.title)
        val message = view.findViewById<TextView>(R.id.message)
        val yes = view.findViewById<TextView>(R.id.yes)
        val tipDialog = getTipDialog(softReferenContext.get()!!, view)
        // An empty title falls back to the tips1 string, so a caller may pass an empty string
        // instead of a title.
        if (TextUtils.isEmpty(strTilte)) {
            title.text = softReferenContext.get()!!.getText(R.string.tips1)
        } else {
            title.text = strTilte
        }
        // Left alignment is set only when the flag is false; otherwise the gravity from the layout
        // stays.
        if (!messageGravityCenter) {
            message.gravity = Gravity.LEFT
        }
        //默认strMessage不能为空
        message.text = strMessage
        if (TextUtils.isEmpty(strCommit)) {
            yes.text = softReferenContext.get()!!.getText(R.string.i_got_it)
        } else {
            yes.text = strCommit
        }
        // The listener runs before the dismiss here, which is the opposite of the order in the
        // two-button dialog.
        yes.setOnClickListener {
            listener.onClickSure()
            if (tipDialog != null && tipDialog.isShowing) {
                tipDialog.dismiss()
            }
        }
        // Touches outside do not close it, but setCancelable is never called, so the back key
        // still cancels it without calling any listener.
        tipDialog.setCanceledOnTouchOutside(false)
        val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val lp = tipDialog.window.attributes
        // This fixed 250dp replaces the screen-based width that getTipDialog set.
        lp.width = com.torsatra.base.utils.DisplayUtil.dp2px(context, 250f) //设置宽度
        tipDialog.window.attributes = lp
        tipDialog.show()
    }

    /**
     *
     * @param context   上下文
     * @param strTilte  提示框标题
     * @param strMessage  提示框主体内容
     * @param strCommit 提示框确认按钮内容
     * @param strNO   提示框取消按钮内容
     * @param listener  提示框按钮监听
     */
    fun getTwoButtonTipDialog(context: Context, strTilte: String, strMessage: String, strCommit: String, strNO: String, listener: DialogOnClickListener) {
        val softReferenceContext = SoftReference(context)
        val view = LayoutInflater.from(softReferenceContext.get()).inflate(R.layout.dialog_tip_two_button2, null)
        val close = view.findViewById<ImageView>(R.id.dismiss)
        val title = view.findViewById<TextView>(R.id.title)
        val message = view.findViewById<TextView>(R.id.message)
        val no = view.findViewById<TextView>(R.id.no)
        val yes = view.findViewById<TextView>(R.id.yes)
        val tipDialog = getTipDialog(softReferenceContext.get()!!, view)

        // The close icon only dismisses; no listener method is called.
        close.setOnClickListener {
            if (tipDialog != null && tipDialog.isShowing) {
                tipDialog.dismiss()
            }
        }

        no.setOnClickListener {
            //隐藏dialog
            if (tipDialog != null && tipDialog.isShowing) {
                tipDialog.dismiss()
            }
            listener.onClickDismiss()
        }
        //赋值
        if (TextUtils.isEmpty(strTilte)) {
            title.text = softReferenceContext.get()!!.getText(R.string.tips1)
        } else {
            title.text = strTilte
        }
        // An empty message keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(strMessage)) {
            message.text = strMessage
        }
        if (TextUtils.isEmpty(strCommit)) {
            yes.text = softReferenceContext.get()!!.getText(R.string.confirm)
        } else {
            yes.text = strCommit
        }
        if (TextUtils.isEmpty(strNO)) {
            no.text = softReferenceContext.get()!!.getText(R.string.cancel)
        } else {
            no.text = strNO
        }
        // Dismisses first and then reports, so the listener runs after the dialog is gone.
        yes.setOnClickListener {
            //隐藏dialog
            if (tipDialog != null && tipDialog.isShowing) {
                tipDialog.dismiss()
            }
            //执行回调
            listener.onClickSure()
        }
        val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val lp = tipDialog.window.attributes
        // As in the single-button dialog, 250dp overrides the width computed in getTipDialog.
        lp.width = com.torsatra.base.utils.DisplayUtil.dp2px(context, 250f) //设置宽度
        tipDialog.window.attributes = lp
        tipDialog.show()
    }

    /**
     *
     * @param context   上下文
     * @param phoneNum  手机号
     * @param areaCode  区号
     * @param listener  提示框按钮监听
     */
    fun getCodeVerificationDialog(context: Context, phoneNum: String, areaCode: String,
                                  listener: VerificationDialogClickListener) {
        val softReferenceContext = SoftReference(context)
        val view = LayoutInflater.from(softReferenceContext.get()).inflate(R.layout.dialog_tip_one_button2, null)
        val close = view.findViewById<ImageView>(R.id.dismiss)
        val codeIv = view.findViewById<ImageView>(R.id.code_iv)
        val vagueAnotherTv = view.findViewById<TextView>(R.id.vague_another_tv)
        val codeInputEt = view.findViewById<EditText>(R.id.code_input_et)
        val errorTv = view.findViewById<TextView>(R.id.error_tv)

        val submitBtn = view.findViewById<TextView>(R.id.submit_btn)
        val tipDialog = getTipDialog(softReferenceContext.get()!!, view)

        close.setOnClickListener {
            if (tipDialog != null && tipDialog.isShowing) {
                tipDialog.dismiss()
            }
        }

        // imageCode is a var captured by the closures below, so a refresh from either view changes
        // the value that the submit handler later sends with the request.
        var imageCode = CodeUtils.getInstance().createCode()
        ImageLoaderUtil.loadNoError(context, imageCode, codeIv)
        codeIv.setOnClickListener(View.OnClickListener {
            imageCode = CodeUtils.getInstance().createCode()
            ImageLoaderUtil.loadNoError(context, imageCode, codeIv)
        })

        vagueAnotherTv.setOnClickListener(View.OnClickListener {
            imageCode = CodeUtils.getInstance().createCode()
            ImageLoaderUtil.loadNoError(context, imageCode, codeIv)
        })

        // Only onTextChanged acts: any text enables submit and hides the error line, and empty
        // text disables submit; the state before the first edit comes from the layout.
        codeInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        errorTv.visibility = View.GONE
                        submitBtn.isEnabled = true
                    } else {
                        submitBtn.isEnabled = false
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        submitBtn.setOnClickListener {
            // Disabled at once so taps cannot start a second request; only the text watcher
            // enables it again.
            submitBtn.isEnabled = false
            val inputVerificationCode = codeInputEt.text.toString()
            RetrofitHelper.getInstance().getService(LoginService::class.java)
                    .getAuthCode(phoneNum, areaCode, imageCode, inputVerificationCode)
                    .enqueue(object : BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
                        override fun onSuccess(response: Response<BaseCallModel<AuthCodeEntity>>) {
                            listener.onClickSubmitSuccess()
                            if (tipDialog != null && tipDialog.isShowing) {
                                tipDialog.dismiss()
                            }
                        }

                        // On failure a toast is shown, the listener is told, and the dialog is
                        // closed, just as on success.
                        override fun onFailure(message: String) {
                            ToastUtils.showToast(context.getString(R.string.send_verification_code_failed))
                            listener.onClickSubmitFailed()
                            if (tipDialog != null && tipDialog.isShowing) {
                                tipDialog.dismiss()
                            }
                        }

                        // Keeps the dialog open for another try: the code is renewed and the input
                        // cleared, and clearing fires onTextChanged with empty text, so submit
                        // stays disabled until the user types again.
                        override fun on1075() {
                            imageCode = CodeUtils.getInstance().createCode()
                            ImageLoaderUtil.loadNoError(context, imageCode, codeIv)
                            codeInputEt.setText("")
                            listener.onClickVerificationCodeFailed()
                            errorTv.visibility = View.VISIBLE
                            errorTv.text = context.getString(R.string.input_error_lease_re_enter)
                        }

                        // Nothing is done here, so the dialog stays open with the submit button
                        // still disabled.
                        override fun onTokenOverdue() {
                        }

                    })
        }
        tipDialog.show()
    }

    /**
     * @param context      上下文
     * @param msg          提示信息
     * @param isCancle     是否可返回取消加载
     */
    fun createLoadingDialog(context: Context, msg: String, isCancle: Boolean): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null)// 得到加载view
        val layout = view.findViewById<View>(R.id.dialog_loading_view) as LinearLayout// 加载布局
        val tipTextView = view.findViewById<View>(R.id.tipTextView) as TextView// 提示文字
        // An empty msg keeps the text the layout already has.
        if (!TextUtils.isEmpty(msg))
            tipTextView.text = msg
        val loadingDialog = Dialog(context, R.style.DialogLoading_Weibo)// 创建自定义样式dialog
        // isCancle only controls the back key; outside touches never close this dialog.
        loadingDialog.setCancelable(isCancle)// 可用Back键关闭
        loadingDialog.setCanceledOnTouchOutside(false)// 是否可触摸其他区域关闭弹窗
        loadingDialog.setContentView(layout, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))// 设置布局
        val window = loadingDialog.window!!
        val lp = window.attributes
        // Full screen width with wrap-content height, centred by the gravity set next.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        // Already shown on return; the caller owns the Dialog and must dismiss it.
        loadingDialog.show()
        return loadingDialog
    }

    /**
     * Shows an indeterminate spinner with no message and returns it so the caller can close it.
     */
    fun showProgressDialog(ctx: Context): Dialog {
        val dialog = ProgressDialog(ctx)
        dialog.isIndeterminate = true
        dialog.show()
        return dialog
    }

}
