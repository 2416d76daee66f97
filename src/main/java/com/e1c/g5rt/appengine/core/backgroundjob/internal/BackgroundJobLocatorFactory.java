/*
 * Builds BackgroundJobLocator instances for dependency injection. The set of jobs is pulled from
 * its Provider on each get call and passed to the locator's constructor.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal;

import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobWithTerm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
public final class BackgroundJobLocatorFactory implements Factory<BackgroundJobLocator> {
  private final Provider<Set<BackgroundJobWithTerm>> providerSource;

  public BackgroundJobLocatorFactory(Provider<Set<BackgroundJobWithTerm>> providerSource) {
    this.providerSource = providerSource;
  }

  /**
   * Each call asks the Provider again and constructs a new locator, so callers never share one
   * through this factory.
   */
  public BackgroundJobLocator createInstance() {
    return newInstance(providerSource.get());
  }

  public static BackgroundJobLocatorFactory create(
      Provider<Set<BackgroundJobWithTerm>> providerSource) {
    return new BackgroundJobLocatorFactory(providerSource);
  }

  /**
   * Builds a locator straight from a given set, with no Provider involved.
   */
  public static BackgroundJobLocator newInstance(Set<BackgroundJobWithTerm> providers) {
    return new BackgroundJobLocator(providers);
  }

  @Override
  public BackgroundJobLocator get() {
    return createInstance();
  }
}
