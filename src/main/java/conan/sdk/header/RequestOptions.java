/*
 * Plain holder for a request's enabled flag, tag and business tracker.
 */
package conan.sdk.header;

import conan.sdk.LogBusiness;

public class RequestOptions {
    public boolean enabled;
    public String tag;
    public LogBusiness tracker;
}
