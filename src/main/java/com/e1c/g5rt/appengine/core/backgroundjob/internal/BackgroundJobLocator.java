/*
 * Resolves a background job by its name: the injected set of jobs is scanned, and the first one
 * whose term accepts the name is returned. When no job matches, the result is null.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal;

import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJob;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobLookup;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobWithTerm;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeApiComponent;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.Set;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * Реализация интерфейса {@link BackgroundJobLookup}.
 *
 */
@RuntimeApiComponent
public final class BackgroundJobLocator implements BackgroundJobLookup {

    private final Set<BackgroundJobWithTerm> providers;

    @Inject
    BackgroundJobLocator(final Set<BackgroundJobWithTerm> providers) {
        this.providers = providers;
    }

    @Override
    public BackgroundJob getJob(final String backgroundJobName) {
        // A null or empty name is rejected here, before any job is checked.
        G5Preconditions.checkIsNotNullOrEmpty(backgroundJobName);

        // If several jobs match, the one returned depends on the set's iteration order.
        final Optional<BackgroundJobWithTerm> provider = StreamSupport.stream(providers)
                .filter(p -> p.getTerm().hasValue(backgroundJobName))
                .findFirst();
        if (!provider.isPresent()) {
            return null;
        }
        return provider.get();
    }
}
