/*
 * Computes the key under which GroupedIndex files a value.
 */
package com.zenvara.android.allset.common.index;

public interface KeyExtractor<K, V> {
    K extractKey(V value);
}
