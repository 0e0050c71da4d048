/*
 * Holds the app's three custom permission names as string constants in a nested permission class.
 */
package com.torsatra;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.torsatra.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.torsatra.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.torsatra.permission.MIPUSH_RECEIVE";
  }
}
