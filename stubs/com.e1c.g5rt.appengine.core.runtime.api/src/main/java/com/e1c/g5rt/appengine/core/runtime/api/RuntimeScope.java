// Stand-in for the platform's RuntimeScope: the scope of one runtime's component.
package com.e1c.g5rt.appengine.core.runtime.api;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeScope {
}
