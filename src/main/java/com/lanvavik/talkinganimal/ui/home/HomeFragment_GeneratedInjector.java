/*
 * One-method contract that Hilt_HomeFragment casts its component to before injecting.
 */
package com.lanvavik.talkinganimal.ui.home;

/**
 * Declares the method that supplies HomeFragment's injected dependencies.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
