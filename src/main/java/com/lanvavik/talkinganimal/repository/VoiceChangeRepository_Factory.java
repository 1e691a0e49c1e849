/*
 * Builds VoiceChangeRepository with no dependencies. create() hands out one shared factory from
 * InstanceHolder, and get() returns a new repository on every call.
 */
package com.lanvavik.talkinganimal.repository;

import dagger.internal.Factory;

public final class VoiceChangeRepository_Factory implements Factory<VoiceChangeRepository> {
  @Override
  public VoiceChangeRepository get() {
    return newInstance();
  }

  public static VoiceChangeRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceChangeRepository newInstance() {
    return new VoiceChangeRepository();
  }

  private static final class InstanceHolder {
    private static final VoiceChangeRepository_Factory INSTANCE = new VoiceChangeRepository_Factory();
  }
}
