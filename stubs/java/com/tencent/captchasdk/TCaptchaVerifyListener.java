// Stands in for TCaptcha's verify listener (result JSON: ret 0 = verified with ticket/randstr,
// ret 1 = wrong answer (this replacement's check), ret 2 = closed by the user, ret -1001 = could not load, with info).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
