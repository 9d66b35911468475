/*
 * Plain holder of the license-check fields, all public strings set directly by the factory.
 * toString renders them as name='value' pairs inside braces.
 */
package app.license;

public class LicenseParam {
    public String packageName;
    public String version;
    public String signature;
    public String sdkVersionCode;
    public String platform;
    public String cacheDir;

    @Override
    public String toString() {
        // Null fields print as null inside the quotes. The platform field appears under the label
        // platForm, for example platForm='0'.
        return new StringBuilder()
                .append("AlivcLicenseParam{")
                .append("packageName='")
                .append(packageName)
                .append('\'')
                .append(", version='")
                .append(version)
                .append('\'')
                .append(", signature='")
                .append(signature)
                .append('\'')
                .append(", sdkVersionCode='")
                .append(sdkVersionCode)
                .append('\'')
                .append(", platForm='")
                .append(platform)
                .append('\'')
                .append(", cacheDir='")
                .append(cacheDir)
                .append('\'')
                .append('}').toString();
    }
}
