// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an entity that names the row
// type BaseMultiItemQuickAdapter lays it out with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
