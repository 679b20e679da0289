package com.prinebex.fiaf;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Full permission name, prefixed with the app package to keep it unique.
     */
    public static final String C2D_MESSAGE="com.prinebex.fiaf.permission.C2D_MESSAGE";
  }
}
