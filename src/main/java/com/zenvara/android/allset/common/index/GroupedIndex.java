/*
 * Buckets values into lists under a key computed by a KeyExtractor, and addresses them by
 * position: a group index selects a key from the keys list, and that key finds the group in the
 * map. A key enters the list the first time a value with that key is added, so group order is
 * insertion order until sortKeys reorders it.
 */
package com.zenvara.android.allset.common.index;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Groups values under the key extracted from each value, keeping keys in insertion order.
 */
public class GroupedIndex<K, V> {

    /**
     * Defines group order; add puts each new key both here and in groups.
     */
    private List<K> keys;
    private KeyExtractor<K, V> keyExtractor;
    private HashMap<K, List<V>> groups;

    public GroupedIndex(KeyExtractor<K, V> keyExtractor) {
        keys = new ArrayList<>();
        groups = new HashMap<>();
        this.keyExtractor = keyExtractor;
    }

    public K getKey(int index) {
        return keys.get(index);
    }

    public V getValue(int groupIndex, int index) {
        return getGroup(groupIndex).get(index);
    }

    public K extractKey(V value) {
        return keyExtractor.extractKey(value);
    }

    public List<K> getKeys() {
        return keys;
    }

    /**
     * Reorders only the key list; groups are found by key, so getGroup(i) then follows the sorted
     * order.
     */
    public void sortKeys(Comparator<K> comparator) {
        Collections.sort(keys, comparator);
    }

    public List<V> getGroup(int index) {
        return groups.get(getKey(index));
    }

    public void clear() {
        Iterator<K> i = groups.keySet().iterator();
        while (i.hasNext()) {
            i.next();
            i.remove();
        }
        keys.clear();
    }

    /**
     * Example with a first-letter extractor: adding "apple", "avocado", "berry" gives keys [a, b]
     * and group 0 = [apple, avocado]. The result is false in either branch.
     */
    public boolean add(Object value) {
        K k = extractKey((V) value);
        if (!groups.containsKey(k)) {
            List<V> list = new ArrayList<>();
            list.add((V) value);

            keys.add(k);
            groups.put(k, list);
        }
        else {
            List<V> list = groups.get(k);
            list.add((V) value);
        }
        return false;
    }

}
