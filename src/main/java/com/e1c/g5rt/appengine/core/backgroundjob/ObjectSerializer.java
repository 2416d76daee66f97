/*
 * Converts job arguments and results to and from ByteString form.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.bytes.ByteString;

public interface ObjectSerializer {

	ByteString serialize(@Nullable Object obj);

	Object deserialize(ByteString str);
}
