package com.bririnix.android.di;

/**
 * Implemented by an activity that owns a component for the fragments and views it hosts. Those
 * cast their activity to it, so a host that does not implement it makes the cast throw.
 */
public interface HasComponent<C> extends Provider2<C> {
    C getComponent();
}
