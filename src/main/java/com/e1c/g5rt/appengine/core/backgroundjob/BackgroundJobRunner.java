/*
 * Runs a named background job: the first lookup in the injected set that returns a job for the
 * name supplies it, the job is invoked with the converted parameters, and its return value is
 * wrapped in a JobResult. When the parameters are marked as serialized ByteStrings, each argument
 * is deserialized before the call, and the result must pass SupportedTypes and is serialized back
 * with the same ObjectSerializer. Otherwise arguments and result pass through unchanged.
 */
package com.e1c.g5rt.appengine.core.backgroundjob;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.backgroundjob.espi.BackgroundJobHandlerNotFoundException;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJob;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobInvalidReturnTypeException;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJobLookup;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.api.Tracer;
import com.e1c.g5rt.appengine.core.variant.shared.jobs.JobParams;
import com.e1c.g5rt.appengine.core.variant.shared.jobs.JobResult;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RuntimeScope
public final class BackgroundJobRunner {

	private static final Logger LOG = LoggerFactory.getLogger("Jobs.Background");

	private final Set<BackgroundJobLookup> handlers;
	private final ObjectSerializer serializer;
	private final Tracer tracer;

	@Inject
	BackgroundJobRunner(
		final Set<BackgroundJobLookup> handlers,
		final ObjectSerializer serializer,
		final Tracer tracer)
	{
		this.handlers = handlers;
		this.serializer = serializer;
		this.tracer = tracer;
	}

	@Nullable
	public JobResult execute(final String handler, final JobParams params) {
		// The handler name is validated before anything is traced, logged or looked up.
		G5Preconditions.checkIsNotNullOrEmpty(handler);
		tracer.trace("handler: " + handler);

		LOG.debug("Executing background job '{}'.", handler);
		try {
			BackgroundJob job = null;
			// The set's iteration order decides which lookup wins when more than one knows the
			// same name; the first non-null job stops the search.
			for (final BackgroundJobLookup lookup: handlers) {
				job = lookup.getJob(handler);
				if (job != null) {
					break;
				}
			}
			// An empty handler set, or no lookup knowing the name, ends the call here before any
			// parameter is converted.
			if (job == null) {
				throw new BackgroundJobHandlerNotFoundException(handler);
			}
			final Object result = job.invoke(convertParams(params));
			// Only serialized calls restrict the return type; the exception carries the signature
			// of the rejected value's type, or no signature when G5Types finds no type for it.
			if (params.isSerializedByteString() && !SupportedTypes.isSupportedType(result)) {
				final IG5Type type = G5Types.tryGetTypeFromObject(result);
				throw new BackgroundJobInvalidReturnTypeException(type !=null ? type.getSignature(LangAlias.DEFAULT) : "");
			}
			// A null result is allowed on both paths, since serialize accepts a nullable object.
			return params.isSerializedByteString()
					? JobResult.fromSerializedObject(serializer.serialize(result))
					: JobResult.fromNoneSerializedObject(result);
		} finally {
			// Logged after a normal return and after any exception alike.
			LOG.debug("Background job '{}' executed.", handler);
		}
	}

	/**
	 * Keeps the arguments in their original order; an empty params array gives an empty argument
	 * array.
	 */
	private Object[] convertParams(final JobParams params) {
		final List<Object> objects = new ArrayList<>(params.params().length);
		for (Object param: params.params()) {
			objects.add(params.isSerializedByteString()
					? convertParam(param)
					: param
			);
		}
		return objects.toArray();
	}

	/**
	 * Every serialized argument must be a ByteString; any other value fails the whole call with
	 * IllegalArgumentException before the job runs.
	 */
	private Object convertParam(Object param) {
		if (!(param instanceof ByteString)) {
			throw new IllegalArgumentException("params in JobParams with isSerializedByteString=true must be instance of ByteString type");
		}
		return serializer.deserialize((ByteString) param);
	}
}
