package j.r.a.z;

import android.content.Context;

import androidx.room.Room;

import com.drararia.drararia.data.dbs.ClientDatabase;

import j.i0.a.ProviderRegistry;

/**
 * Registers the local database (drafts). Its calls may run on the main thread.
 */
public class DatabaseRegistrar {
    private final Context context;

    public DatabaseRegistrar(Context context) {
        this.context = context;
    }

    public void register(ProviderRegistry registry) {
        registry.providers.put(ClientDatabase.class.getName(), services ->
                Room.databaseBuilder(context, ClientDatabase.class, "client.db").allowMainThreadQueries().build());
    }
}
