// Stand-in for the platform's ParametersAreNonnullByDefault: the parameters of a type are non-null
// unless marked Nullable.
package com.e1c.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ParametersAreNonnullByDefault {
}
