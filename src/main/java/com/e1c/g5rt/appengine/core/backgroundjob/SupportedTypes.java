/*
 * Decides whether a job result may be returned in serialized form. It accepts scalar values
 * recognised by G5Types, readable collections and maps, key-value pairs, enum items, item
 * references and storable structures. BackgroundJobRunner rejects any other result when the call
 * is serialized.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import com.e1c.g5rt.appengine.core.entity.common.ItemReference;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableStructureType;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.collections.iface.IG5ReadableCollection;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;
import com.e1c.g5rt.types.collections.impl.G5KeyAndValue;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.vals.IG5EnumItem;

public final class SupportedTypes {
	private SupportedTypes() {}

	/**
	 * Checks run in order and stop at the first match; null passes only if one of the G5Types
	 * checks accepts it, since every instanceof test is false for null.
	 */
	public static boolean isSupportedType(final Object object) {
		return G5Types.isUUID(object)
				|| G5Types.isBoolean(object)
				|| G5Types.isString(object)
				|| G5Types.isNumber(object)
				|| G5Types.isDate(object)
				|| G5Types.isDateTime(object)
				|| G5Types.isTime(object)
				|| G5Types.isTimeZone(object)
				|| G5Types.isType(object)
				|| G5Types.isBytes(object)
				|| G5Types.isUndefined(object)
				|| G5Types.isDuration(object)
				|| G5Types.isInstant(object)
				|| object instanceof IG5ReadableCollection
				|| object instanceof IG5ReadableMap
				|| object instanceof G5KeyAndValue
				|| object instanceof IG5EnumItem
				|| object instanceof ItemReference
				|| isStorableStructure(object)
				;
	}

	/**
	 * A G5Structure passes only when its G5 type is a StorableStructureType; any other structure
	 * is rejected.
	 */
	private static boolean isStorableStructure(final Object object) {
		return object instanceof G5Structure && ((G5Structure)object).getG5Type() instanceof StorableStructureType;
	}
}
