/*
 * Records one user's role and ranks roles by their position in ORDER, where member sits below
 * admin.
 */
package com.bririnix.android.data;

import io.realm.RealmObject;

import java.util.Arrays;
import java.util.List;

public class Role extends RealmObject implements Comparable<String> {
    private static final List<String> ORDER = Arrays.asList("member", "admin");

    private String role;

    private long userId;

    public Role() {
    }

    public Role(long userId, String role) {
        this.userId = userId;
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public long getUserId() {
        return userId;
    }

    public Role setRole(String role) {
        this.role = role;
        return this;
    }

    public Role setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public boolean isAdmin() {
        return role.equals("admin");
    }

    /**
     * Compares this role with a role name: member against admin gives a negative result. An
     * argument outside ORDER throws; a stored role outside ORDER gets index -1 and ranks below
     * both.
     */
    @Override
    public int compareTo(String another) {
        int anotherIndex = ORDER.indexOf(another);
        if (anotherIndex == -1) {
            throw new IllegalArgumentException(String.format("%s is invalid role type", another));
        }
        return Integer.compare(ORDER.indexOf(role), anotherIndex);
    }
}
