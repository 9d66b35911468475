package app.zenvaria;

import java.util.Hashtable;

/**
 * Key - Value cache. The Key can be any Object type.
 * The Value is always a String.
 */
public class ZenvaRia<K> {

    /**
     * The cache
     */

    public Hashtable<K, String> cache  ;

    public String type ;

    /**
     * The type string is stored as given and not used by the cache logic.
     */
    public ZenvaRia(String type) {
        this.cache = new Hashtable<K, String>() ;
        this.type = type ;
    }




    /**
     * Add a cache entry associated with the input key, unless the value is null or the key is already present.
     */

    public synchronized void addEntry(K key, String value) {
        // The first value for a key wins and later adds are ignored. A null key throws
        // NullPointerException from Hashtable.
        if (value != null && ! cache.containsKey(key)) {
            cache.put(key, value) ;
        }
    }



}
