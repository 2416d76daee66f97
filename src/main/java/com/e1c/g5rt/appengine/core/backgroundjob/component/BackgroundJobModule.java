/*
 * Dagger bindings for background jobs in the runtime scope: BackgroundJobLocator joins the
 * BackgroundJobLookup set that BackgroundJobRunner searches, and ScheduledJobDtoSerializer serves
 * as the ObjectSerializer.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.component;

import com.e1c.g5rt.appengine.core.backgroundjob.ObjectSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.BackgroundJobLocator;
import com.e1c.g5rt.appengine.core.backgroundjob.internal.ScheduledJobDtoSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobLookup;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

@Module
public abstract class BackgroundJobModule {

	/**
	 * IntoSet adds this locator as one member of the set, so other modules can add further lookups
	 * alongside it.
	 */
	@Binds
	@IntoSet
	@RuntimeScope
	abstract BackgroundJobLookup bindHandler(BackgroundJobLocator handler);
	@Binds
	@RuntimeScope
	abstract ObjectSerializer bindSerializer(ScheduledJobDtoSerializer serializer);
}
