package br.com.selvabex.gourmet7android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "br.com.selvabex.gourmet7android";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 76;

  public static final String VERSION_NAME = "5.3.6";
}
