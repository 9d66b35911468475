package com.drararia.drararia.data.models;

import java.util.List;

/**
 * The envelopes the server wraps its answers in: a page of items, or one item, under "data".
 */
public class Wrappers {

    public static class Paginated<T> {
        public List<T> data;
    }

    public static class Single<T> {
        public T data;
    }
}
