/*
 * Builds HomeRepository for Dagger: each get() takes a MyTalkingPetDao from the provider and
 * constructs a new repository with it. newInstance does the same construction with a DAO the
 * caller supplies directly.
 */
package com.lanvavik.talkinganimal.repository;

import com.lanvavik.talkinganimal.data.MyTalkingPetDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<MyTalkingPetDao> myTalkingPetDaoProvider;

  public HomeRepository_Factory(Provider<MyTalkingPetDao> myTalkingPetDaoProvider) {
    this.myTalkingPetDaoProvider = myTalkingPetDaoProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(myTalkingPetDaoProvider.get());
  }

  public static HomeRepository_Factory create(
      Provider<MyTalkingPetDao> myTalkingPetDaoProvider) {
    return new HomeRepository_Factory(myTalkingPetDaoProvider);
  }

  public static HomeRepository newInstance(MyTalkingPetDao myTalkingPetDao) {
    return new HomeRepository(myTalkingPetDao);
  }
}
