package com.e1c.g5rt.appengine.core.backgroundjob.spi;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeApiComponent;

/**
 * A background job that is invoked with the given arguments.
 */
@RuntimeApiComponent
public interface BackgroundJob {
	/**
	 * Arguments arrive as a positional array; the result can be any object.
	 */
	Object invoke(Object[] args);
}
