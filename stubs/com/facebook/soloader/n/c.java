// Adapter: com.facebook.soloader.nativeloader.SystemDelegate under its minified name.
package com.facebook.soloader.n;

import com.facebook.soloader.nativeloader.SystemDelegate;

public class c extends SystemDelegate {
}
