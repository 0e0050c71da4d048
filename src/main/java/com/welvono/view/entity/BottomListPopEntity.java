/*
 * Holds one option's text in a single public field.
 */
package com.welvono.view.entity;

public class BottomListPopEntity {

  /**
   * 选项文本
   */
  public String option;
}
