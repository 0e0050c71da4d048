/*
 * Another web-view screen that adds nothing to BaseWebViewActivity's behaviour.
 */
package com.torsatra.function.webview;

import com.torsatra.base.BaseWebViewActivity;

public class NewOpenActivity extends BaseWebViewActivity{
}
