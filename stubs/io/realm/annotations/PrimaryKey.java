// In-memory stand-in of Realm's API for running on the JVM: marks the field that keys a class's
// objects; copyToRealmOrUpdate and insertOrUpdate replace the object with the same key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
