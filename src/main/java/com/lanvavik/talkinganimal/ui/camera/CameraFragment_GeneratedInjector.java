/*
 * Declares the single method that injects a CameraFragment's dependencies.
 */
package com.lanvavik.talkinganimal.ui.camera;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
