/*
 * Declares a one-method interface that takes a MainActivity and returns nothing.
 */
package com.lanvavik.talkinganimal;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
