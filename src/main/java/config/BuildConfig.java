package config;

/**
 * The build's constants (what the build tool generates for a release build of the app).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /** 0 and 1 select the remote API host; any other value the local one (see RequestHelper). */
    public static final int ENVIRONMENT = 0;
    /** Lets the test_ip setting replace the API host. */
    public static final boolean USE_TEST_IP = true;
    /** A build for testers, which shows the admin button. */
    public static final boolean isTestApk = false;

    private BuildConfig() {
    }
}
