/*
 * Declares a one-method interface that takes a MyApp and returns nothing.
 */
package com.lanvavik.talkinganimal;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
