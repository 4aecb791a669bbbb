// In-memory stand-in of Realm's API for running on the JVM: marks a RealmResults field holding the
// objects whose field named by value() links to this object. Queries follow it; it is not stored.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value();
}
