/*
 * Jackson default-typing builder that writes each type id as a named property and resolves ids
 * only through the supplied list of named types. It applies to Object and non-concrete declared
 * types, and keeps the resolver built for deserialization so callers can read it through
 * typeIdResolver().
 */
package com.e1c.g5rt.appengine.core.backgroundjob.internal;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.jsontype.NamedType;
import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.impl.LaissezFaireSubTypeValidator;
import com.fasterxml.jackson.databind.jsontype.impl.TypeNameIdResolver;

import java.util.Collection;
import java.util.List;

public final class JacksonG5TypeResolver extends ObjectMapper.DefaultTypeResolverBuilder {
	private final List<NamedType> namedTypes;
	/**
	 * Null until Jackson first requests a deserialization resolver; afterwards it holds the most
	 * recent one built.
	 */
	private TypeIdResolver typeIdResolver;

	@SuppressWarnings("deprecation")
	JacksonG5TypeResolver(final String typePropertyName, final List<NamedType> namedTypes) {
		// The laissez-faire validator places no limit on subtypes, so the named type list alone
		// decides which ids resolve.
		super(ObjectMapper.DefaultTyping.OBJECT_AND_NON_CONCRETE, new LaissezFaireSubTypeValidator());
		this.namedTypes = namedTypes;

		// Id.CLASS is set on the base builder, but idResolver below replaces the class-name
		// resolver with a name-based one.
		init(JsonTypeInfo.Id.CLASS, null);
		inclusion(JsonTypeInfo.As.PROPERTY);
		typeProperty(typePropertyName);
	}

	public TypeIdResolver typeIdResolver() {
		return typeIdResolver;
	}

	@Override
	protected TypeIdResolver idResolver(final MapperConfig<?> config,
										final JavaType baseType,
										final PolymorphicTypeValidator subTypeValidator,
										final Collection<NamedType> subtypes,
										final boolean forSer, final boolean forDeser) {
		// The subtypes Jackson passes in are ignored; only the constructor's namedTypes feed the
		// resolver.
		final TypeIdResolver resolver = TypeNameIdResolver.construct(config, baseType, namedTypes, forSer, forDeser);
		// Resolvers built only for serialization are returned but not stored.
		if (forDeser) {
			typeIdResolver = resolver;
		}
		return resolver;
	}
}
