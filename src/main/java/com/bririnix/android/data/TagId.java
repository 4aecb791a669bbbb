/*
 * Wraps a tag id so lists of tags can be stored; the boxed id is the Realm primary key.
 */
package com.bririnix.android.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TagId extends RealmObject {
    @PrimaryKey
    private Long id;

    public TagId() {
    }

    public TagId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public TagId setId(Long id) {
        this.id = id;
        return this;
    }
}
