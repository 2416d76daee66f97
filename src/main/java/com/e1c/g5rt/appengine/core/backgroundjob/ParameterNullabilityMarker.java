/*
 * Empty interface carrying the non-null-by-default parameter annotation.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import com.e1c.annotations.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface ParameterNullabilityMarker {
}
