// Stand-in for TaskParams of the GCM Network Manager (com.google.android.gms:play-services-gcm, not
// served): the tag of the task that is due.
package com.google.android.gms.gcm;

public class TaskParams {
    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
