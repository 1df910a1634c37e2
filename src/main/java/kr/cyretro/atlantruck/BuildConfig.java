package kr.cyretro.atlantruck;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kr.cyretro.atlantruck";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000257;
  public static final String VERSION_NAME = "3.3.049";
}
