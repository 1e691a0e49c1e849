/*
 * Builds EditRepository for Dagger: get() fetches a MyTalkingPetDao from the provider and passes
 * it to the constructor, which creates a new repository on every call. create and newInstance let
 * code build the factory or the repository without a component.
 */
package com.lanvavik.talkinganimal.repository;

import com.lanvavik.talkinganimal.data.MyTalkingPetDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditRepository_Factory implements Factory<EditRepository> {
  private final Provider<MyTalkingPetDao> myTalkingPetDaoProvider;

  public EditRepository_Factory(Provider<MyTalkingPetDao> myTalkingPetDaoProvider) {
    this.myTalkingPetDaoProvider = myTalkingPetDaoProvider;
  }

  @Override
  public EditRepository get() {
    return newInstance(myTalkingPetDaoProvider.get());
  }

  public static EditRepository_Factory create(
      Provider<MyTalkingPetDao> myTalkingPetDaoProvider) {
    return new EditRepository_Factory(myTalkingPetDaoProvider);
  }

  public static EditRepository newInstance(MyTalkingPetDao myTalkingPetDao) {
    return new EditRepository(myTalkingPetDao);
  }
}
