/*
 * Orders strings lexicographically through String.compareTo; a null argument throws
 * NullPointerException.
 */
package app.log.registry;

import java.util.Comparator;

public class StringComparator implements Comparator<String> {


    @Override
    public int compare(String first, String second) {
        return first.compareTo(second);
    }
}
