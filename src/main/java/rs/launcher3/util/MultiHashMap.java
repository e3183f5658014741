package rs.launcher3.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A HashMap of lists: each key holds the values added under it.
 */
public class MultiHashMap<K, V> extends HashMap<K, ArrayList<V>> {

    /**
     * The list is made on the first use of a key, so a key added through here always holds a
     * non-empty list.
     */
    public void addToList(K key, V value) {
        ArrayList<V> list = get(key);
        if (list == null) {
            list = new ArrayList<>();
            put(key, list);
        }
        list.add(value);
    }

    /**
     * Copies the map and each of its lists, so the copy can be changed without touching this one.
     */
    @Override
    public MultiHashMap<K, V> clone() {
        MultiHashMap<K, V> map = new MultiHashMap<>();
        for (Entry<K, ArrayList<V>> entry : entrySet()) {
            // Only the lists are new; the values in them are shared with this map.
            map.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return map;
    }
}
