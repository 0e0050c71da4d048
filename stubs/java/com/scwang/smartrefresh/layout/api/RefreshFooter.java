// Stand-in for SmartRefreshLayout 1.1.x (not served): a load-more footer, shown at the
// bottom of the layout while more data loads.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
