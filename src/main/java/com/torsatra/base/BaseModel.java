package com.torsatra.base;

/**
 * Model side of an MVP screen; onDestroy releases what the model holds.
 */
public interface BaseModel {
    void onDestroy();
}
