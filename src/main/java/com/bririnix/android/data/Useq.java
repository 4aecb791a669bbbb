/*
 * Holds a single long sequence value together with a constant field that the no-arg constructor
 * sets to 1; setUseq returns the object for chaining.
 */
package com.bririnix.android.data;

import io.realm.RealmObject;

public class Useq extends RealmObject {

    private int realmConst;
    private long useq;

    public Useq() {
        realmConst = 1;
    }

    public int getRealmConst() {
        return realmConst;
    }

    public long getUseq() {
        return useq;
    }

    public Useq setUseq(long useq) {
        this.useq = useq;
        return this;
    }

    public void setRealmConst(int realmConst) {
        this.realmConst = realmConst;
    }
}
