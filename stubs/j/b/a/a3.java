// Stand-in for the AdColony SDK: its message dispatcher (listeners a_4, pending messages e; d handles a message
// now, c queues one).
package j.b.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class a3 {
    public interface Listener {
        void a();
    }

    public final List<Listener> a_4 = new ArrayList<>();
    public JSONArray e = new JSONArray();
    public final List<JSONObject> handled = new ArrayList<>();

    public synchronized void d(String type, JSONObject message) {
        handled.add(message);
    }

    public synchronized void c(String type, c3 message) {
        try {
            e.put(new JSONObject(message.a.toString()).put("m_type", type));
        } catch (JSONException ignored) {
        }
    }
}
