/*
 * Stores an image by id with its list of sizes; two photos are equal whenever their ids match,
 * whatever their sizes.
 */
package com.bririnix.android.data;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class Photo extends RealmObject {
    private long id;
    private RealmList<Size> size;

    public Photo() {
        size = new RealmList<>();
    }

    /**
     * The passed list replaces the freshly created empty one, so the photo holds the caller's
     * list, or null if null is passed.
     */
    public Photo(long photoId, RealmList<Size> sizes) {
        this.id = photoId;
        size = new RealmList<>();
        size = sizes;
    }


    public long getId() {
        return id;
    }

    public Photo setId(long id) {
        this.id = id;
        return this;
    }

    /**
     * Exposes the stored RealmList as a plain List, without copying.
     */
    public List<Size> getSize() {
        return size;
    }

    public Photo setSize(RealmList<Size> size) {
        this.size = size;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Photo photo = (Photo) o;

        return id == photo.id;

    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "Photo{" +
                "id='" + id + '\'' +
                ", size=" + size +
                '}';
    }
}
