/*
 * Builds ImageRepository, which needs no dependencies. create() returns the single factory kept in
 * InstanceHolder, while get() constructs a new repository on each call.
 */
package com.lanvavik.talkinganimal.repository;

import dagger.internal.Factory;

public final class ImageRepository_Factory implements Factory<ImageRepository> {
  @Override
  public ImageRepository get() {
    return newInstance();
  }

  public static ImageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageRepository newInstance() {
    return new ImageRepository();
  }

  private static final class InstanceHolder {
    private static final ImageRepository_Factory INSTANCE = new ImageRepository_Factory();
  }
}
