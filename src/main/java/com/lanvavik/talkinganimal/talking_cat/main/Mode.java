/*
 * Contract for objects that report a numeric mode identifier.
 */
package com.lanvavik.talkinganimal.talking_cat.main;

public interface Mode {
    int getModeId();
}
