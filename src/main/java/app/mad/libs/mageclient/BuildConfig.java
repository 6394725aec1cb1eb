package app.mad.libs.mageclient;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean EMULATE_LIVE = true;
  public static final String APPLICATION_ID = "za.com.renlenia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 3099;
  public static final String VERSION_NAME = "6.0.1.3099";
  public static final String BASE_GQL_URL = "https://api.retailer.example/graphql";
  public static final String ENVIRONMENT = "production";
  public static final String ENVIRONMENT_SHORT = "PRD";
  public static final boolean IS_DEBUG = false;
}
