/*
 * Callback taking an item position, given to the pager adapter.
 */
package com.torsatra.view;

public interface ItemViewOnClickListener {
    // 监听器
    void itemOnClick(int position);
}
