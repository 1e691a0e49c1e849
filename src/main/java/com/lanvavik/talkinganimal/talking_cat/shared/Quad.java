/*
 * Mutable four-value holder whose package-visible fields same-package code such as ImageBatch
 * reads and rewrites.
 */
package com.lanvavik.talkinganimal.talking_cat.shared;

public class Quad<T, U, V, W> {
    public Quad(T first, U second, V third, W fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    T first;
    U second;
    V third;
    W fourth;
}
