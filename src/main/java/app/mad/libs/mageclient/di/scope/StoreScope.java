/*
 * Defines a javax.inject scope annotation named StoreScope, kept at runtime and listed in Javadoc,
 * for marking bindings and components.
 */
package app.mad.libs.mageclient.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface StoreScope {
}
