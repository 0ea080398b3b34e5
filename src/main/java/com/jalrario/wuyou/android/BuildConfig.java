package com.jalrario.wuyou.android;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}
