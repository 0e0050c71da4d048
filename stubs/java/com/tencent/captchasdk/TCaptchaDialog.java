// Stands in for TCaptcha's TCaptchaDialog. The captcha page comes from Tencent's service, which is not
// available here, so the dialog makes its own check: a small random sum drawn as text and a field for the
// answer. Confirm with the right answer reports {"ret":0,"ticket":...,"randstr":...} with values made for
// this check; a wrong answer reports {"ret":1} (failed); closing it (close button or back) reports {"ret":2}
// like the real SDK does for a closed captcha.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class TCaptchaDialog extends Dialog {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final TCaptchaVerifyListener listener;
    private final int first = 1 + RANDOM.nextInt(9);
    private final int second = 1 + RANDOM.nextInt(9);
    private boolean reported;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String jsonString) {
        super(context);
        this.listener = listener;
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                report(2);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Security check");
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView challenge = new TextView(getContext());
        challenge.setText(first + " + " + second + " = ?");
        challenge.setTextSize(24);
        root.addView(challenge);
        final EditText answer = new EditText(getContext());
        answer.setInputType(InputType.TYPE_CLASS_NUMBER);
        answer.setHint("Answer");
        root.addView(answer);
        LinearLayout buttons = new LinearLayout(getContext());
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                report(2);
            }
        });
        buttons.addView(close);
        Button confirm = new Button(getContext());
        confirm.setText("Confirm");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                report(answer.getText().toString().trim().equals(String.valueOf(first + second)) ? 0 : 1);
            }
        });
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }

    private void report(int ret) {
        if (reported || listener == null) {
            return;
        }
        reported = true;
        JSONObject result = new JSONObject();
        try {
            result.put("ret", ret);
            if (ret == 0) {
                result.put("ticket", "t" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
                result.put("randstr", "@" + Integer.toString(RANDOM.nextInt(Integer.MAX_VALUE), 36));
            }
        } catch (JSONException ignored) {
        }
        listener.onVerifyCallback(result);
    }
}
