/*
 * A BackgroundJob that also exposes a Term alongside its invoke method.
 */
package com.e1c.g5rt.appengine.core.backgroundjob.spi;

import com.e1c.g5rt.utils.common.Term;

public interface BackgroundJobWithTerm extends BackgroundJob {
	Term getTerm();
}
