// Adapter: the HTTP client type the app registers its client under (minified, unidentified) = okhttp3.OkHttpClient.
package j.q.a.c;

import okhttp3.OkHttpClient;

public class r_2 extends OkHttpClient {
}
