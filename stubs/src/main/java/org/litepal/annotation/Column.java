/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: the column annotation
 * of its models. Only ignore() is read; an ignored field gets no column.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean ignore() default false;
}
