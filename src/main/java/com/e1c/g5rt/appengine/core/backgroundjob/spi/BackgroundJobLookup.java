package com.e1c.g5rt.appengine.core.backgroundjob.spi;

import com.e1c.annotations.Nullable;

/**
 * Provides information regarding a job name to a certain specific job instance.
 */
public interface BackgroundJobLookup {

	/**
	 * Finds a background job instance by its name.
	 * @param jobName A name of a job to be looked up.
	 * @return A found background job instance for the given job name,
	 * or null if such a job is not known to this lookup.
	 */
	@Nullable
	BackgroundJob getJob(String jobName);
}
