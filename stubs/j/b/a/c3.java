// Stand-in for the AdColony SDK: a message (its JSON body a).
package j.b.a;

import org.json.JSONObject;

public class c3 {
    public final JSONObject a;

    public c3(JSONObject body) {
        a = body;
    }
}
