package com.torsatra.base;

/**
 * Marker of the model side of an MVP screen.
 */
public interface BaseModel {
}
