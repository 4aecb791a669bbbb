// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid): the token that
// FirebaseInstanceId hands out.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
