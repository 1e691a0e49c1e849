package com.lanvavik.talkinganimal.ui.select;

/**
 * Declares the method that supplies SelectImageFragment's injected dependencies.
 */
public interface SelectImageFragment_GeneratedInjector {
  void injectSelectImageFragment(SelectImageFragment selectImageFragment);
}
