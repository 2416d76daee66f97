/*
 * Dagger factory for BackgroundJobRunner that holds one provider for each constructor dependency
 * and builds a runner from their current values. Callers in other packages use create or
 * newInstance, because the runner's constructor is package-private.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobLookup;
import com.e1c.g5rt.appengine.core.runtime.api.Tracer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class BackgroundJobRunnerFactory implements Factory<BackgroundJobRunner> {
  private final Provider<Set<BackgroundJobLookup>> handlersProvider;

  private final Provider<ObjectSerializer> serializerProvider;

  private final Provider<Tracer> tracerProvider;

  /**
   * The providers are stored as given; none is asked for a value until get() runs.
   */
  public BackgroundJobRunnerFactory(Provider<Set<BackgroundJobLookup>> handlersProvider,
      Provider<ObjectSerializer> serializerProvider, Provider<Tracer> tracerProvider) {
    this.handlersProvider = handlersProvider;
    this.serializerProvider = serializerProvider;
    this.tracerProvider = tracerProvider;
  }

  @Override
  public BackgroundJobRunner get() {
    // Each call fetches a fresh value from all three providers and builds a new runner; this class
    // keeps no instance between calls.
    return newInstance(handlersProvider.get(), serializerProvider.get(), tracerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static BackgroundJobRunnerFactory create(Provider<Set<BackgroundJobLookup>> handlersProvider,
      Provider<ObjectSerializer> serializerProvider, Provider<Tracer> tracerProvider) {
    return new BackgroundJobRunnerFactory(handlersProvider, serializerProvider, tracerProvider);
  }

  /**
   * Builds a runner directly from ready values, skipping the providers.
   */
  public static BackgroundJobRunner newInstance(Set<BackgroundJobLookup> handlers, ObjectSerializer serializer,
      Tracer tracer) {
    return new BackgroundJobRunner(handlers, serializer, tracer);
  }
}
