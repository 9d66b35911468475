package j.r.a.z;

import android.content.Context;

import androidx.room.Room;

import com.drararia.drararia.data.dbs.ClientDatabase;

import j.i0.a.a;

/**
 * Registers the local database (drafts). Its calls may run on the main thread.
 */
public class j_2 {
    private final Context context;

    public j_2(Context context) {
        this.context = context;
    }

    public void a(a registry) {
        registry.b.put(ClientDatabase.class.getName(), services ->
                Room.databaseBuilder(context, ClientDatabase.class, "client.db").allowMainThreadQueries().build());
    }
}
