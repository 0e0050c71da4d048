/*
 * Plain holder for one visit time slot, with selected, occupied and isOwenrTime flags; toString
 * prints all four fields.
 */
package com.welvono.view.entity;

public class SelectVisitTimeViewEntity {
  public String time;
  public boolean isSelect;
  public boolean isOccupy;
  public boolean isOwenrTime;

  @Override
  public String toString() {
    return "SelectVisitTimeViewEntity{" +
      "time='" + time + '\'' +
      ", isSelect=" + isSelect +
      ", isOccupy=" + isOccupy +
      ", isOwenrTime=" + isOwenrTime +
      '}';
  }
}
