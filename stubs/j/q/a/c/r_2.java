// Adapter: the HTTP client type the app registers its client under (minified, unidentified) = okhttp3.OkHttpClient.
package j.q.a.c;

import okhttp3.OkHttpClient;

public class r_2 extends OkHttpClient {

    public r_2() {
    }

    public r_2(OkHttpClient.Builder builder) {
        super(builder);
    }
}
