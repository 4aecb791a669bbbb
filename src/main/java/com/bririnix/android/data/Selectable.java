/*
 * Gives an item a long id; User returns its user id.
 */
package com.bririnix.android.data;

public interface Selectable {
    long getItemId();
}
