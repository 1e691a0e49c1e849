/*
 * Builds ViewUserTemplateRepository for Dagger from a MyTalkingPetDao. get() asks the provider for
 * the DAO on every call and constructs a new repository each time.
 */
package com.lanvavik.talkinganimal.repository;

import com.lanvavik.talkinganimal.data.MyTalkingPetDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewUserTemplateRepository_Factory implements Factory<ViewUserTemplateRepository> {
  private final Provider<MyTalkingPetDao> myTalkingPetDaoProvider;

  public ViewUserTemplateRepository_Factory(Provider<MyTalkingPetDao> myTalkingPetDaoProvider) {
    this.myTalkingPetDaoProvider = myTalkingPetDaoProvider;
  }

  @Override
  public ViewUserTemplateRepository get() {
    // The DAO is fetched at call time, so the provider decides whether repositories share one DAO.
    return newInstance(myTalkingPetDaoProvider.get());
  }

  public static ViewUserTemplateRepository_Factory create(
      Provider<MyTalkingPetDao> myTalkingPetDaoProvider) {
    return new ViewUserTemplateRepository_Factory(myTalkingPetDaoProvider);
  }

  public static ViewUserTemplateRepository newInstance(MyTalkingPetDao myTalkingPetDao) {
    return new ViewUserTemplateRepository(myTalkingPetDao);
  }
}
