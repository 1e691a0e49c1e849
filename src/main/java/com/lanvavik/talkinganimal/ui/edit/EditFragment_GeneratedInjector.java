/*
 * Declares the single method that injects an EditFragment's dependencies.
 */
package com.lanvavik.talkinganimal.ui.edit;

public interface EditFragment_GeneratedInjector {
  void injectEditFragment(EditFragment editFragment);
}
