// Stand-in for the AdColony SDK: a task that hands one message to the dispatcher.
package j.b.a;

import org.json.JSONObject;

public class b3 implements Runnable {
    private final a3 dispatcher;
    private final String type;
    private final JSONObject message;

    public b3(a3 dispatcher, String type, JSONObject message) {
        this.dispatcher = dispatcher;
        this.type = type;
        this.message = message;
    }

    @Override
    public void run() {
        dispatcher.d(type, message);
    }
}
