// Stand-in for the platform's RuntimeApiComponent: marks a type of the runtime's API.
package com.e1c.g5rt.appengine.core.runtime.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RuntimeApiComponent {
}
