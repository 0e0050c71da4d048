/*
 * An empty public class with no fields, methods or state.
 */
package com.torsatra;

public class MySelfInfo {
}
