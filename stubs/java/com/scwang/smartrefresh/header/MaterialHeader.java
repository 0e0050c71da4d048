// Stand-in for SmartRefreshHeader 1.1.x MaterialHeader (not served): the Material spinner header.
// SmartRefreshLayout here extends SwipeRefreshLayout, which draws that spinner itself, so this
// view only marks the choice and is never added.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
