// Stand-in for SmartRefreshLayout 1.1.x (not served): a refresh header; the pull
// indicator itself is SwipeRefreshLayout's spinner.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
