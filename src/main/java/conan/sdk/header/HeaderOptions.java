package conan.sdk.header;

/**
 * Options of a HeaderBuilder; it takes none yet.
 */
public class HeaderOptions {
}
