package app.log.registry;

import java.util.Comparator;

public class StringComparator implements Comparator {


    @Override
    public int compare(Object o, Object t1) {
        return ((String) o).compareTo((String) t1);
    }
}
