/*
 * Holds one tag string and one word string from the hot-and-history search response.
 */
package com.torsatra.function.search.model;

public class HistroyEntity {
    public String tag;
    public String word;
}
