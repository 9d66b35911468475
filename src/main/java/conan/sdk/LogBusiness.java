package conan.sdk;

/**
 * The business a conan log belongs to.
 */
public enum LogBusiness {
    AlivcConanBusinessSvideo
}
