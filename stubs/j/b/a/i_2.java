// Stand-in for the AdColony SDK: AdColonyAppOptions (app id a_4, zone ids b, options d, context c()).
package j.b.a;

import android.content.Context;

import org.json.JSONObject;

public class i_2 {
    public String a_4 = "";
    public String[] b;
    public JSONObject d = new JSONObject();
    public Context context;

    public i_2 a(String appId) {
        a_4 = appId;
        return this;
    }

    public i_2 b(String[] zoneIds) {
        b = zoneIds;
        return this;
    }

    public i_2 c(Context context) {
        this.context = context;
        return this;
    }
}
