/*
 * Builds ScheduledJobDtoSerializer instances for dependency injection. Three Providers supply the
 * type-spec provider, the item reference factory and the layout provider. On each get call all
 * three are asked, in that order, and their results go to the serializer's constructor. Each call
 * therefore yields a new serializer, with its own lazily built mapper.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal;

import com.e1c.g5rt.appengine.core.entity.runtime.ItemReferenceFactory;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableLayoutProvider;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduledJobDtoSerializerFactory implements Factory<ScheduledJobDtoSerializer> {
  /**
   * These Providers are held unresolved; nothing is fetched from them until get or createInstance
   * runs.
   */
  private final Provider<ITypeSpecByIdProvider> typeProviderSource;

  private final Provider<ItemReferenceFactory> itemReferenceFactorySource;

  private final Provider<StorableLayoutProvider> layoutExProviderSource;

  public ScheduledJobDtoSerializerFactory(
      Provider<ITypeSpecByIdProvider> typeProviderSource,
      Provider<ItemReferenceFactory> itemReferenceFactorySource,
      Provider<StorableLayoutProvider> layoutExProviderSource) {
    this.typeProviderSource = typeProviderSource;
    this.itemReferenceFactorySource = itemReferenceFactorySource;
    this.layoutExProviderSource = layoutExProviderSource;
  }

  /**
   * The three Providers are consulted again on every call, so each serializer gets whatever
   * instances they return at that moment.
   */
  public ScheduledJobDtoSerializer createInstance() {
    return newInstance(
        typeProviderSource.get(),
        itemReferenceFactorySource.get(),
        layoutExProviderSource.get());
  }

  /**
   * This static entry only wraps the three Providers in a new factory.
   */
  public static ScheduledJobDtoSerializerFactory create(
      Provider<ITypeSpecByIdProvider> typeProviderSource,
      Provider<ItemReferenceFactory> itemReferenceFactorySource,
      Provider<StorableLayoutProvider> layoutExProviderSource) {
    return new ScheduledJobDtoSerializerFactory(
        typeProviderSource, itemReferenceFactorySource, layoutExProviderSource);
  }

  /**
   * Builds a serializer directly from ready dependencies, bypassing the Providers.
   */
  public static ScheduledJobDtoSerializer newInstance(
      ITypeSpecByIdProvider typeProvider, ItemReferenceFactory itemReferenceFactory,
      StorableLayoutProvider layoutExProvider) {
    return new ScheduledJobDtoSerializer(typeProvider, itemReferenceFactory, layoutExProvider);
  }

  @Override
  public ScheduledJobDtoSerializer get() {
    return createInstance();
  }
}
