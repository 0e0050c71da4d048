/*
 * Holds a label and the text shown for it, both set once by the constructor.
 */
package com.torsatra.function.ownerchild.base;

public class TextViewEntity {

    public TextViewEntity(String tvTag, String tvStrText) {
        this.tvTag = tvTag;
        this.tvStrText = tvStrText;
    }

    public String tvTag;//标签
    public String tvStrText;//标签内容
}
