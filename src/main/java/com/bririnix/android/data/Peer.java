/*
 * Represents a chat peer, a user or a group, by a numeric id plus a type string, and converts to
 * and from a combined key made by appending the id to the type, such as "user42". The two
 * argument-taking constructors and the static factories fill all three fields; the no-arg
 * constructor leaves the key empty, and getUniquePeerId builds it on first read. Equality and
 * hashing use only id and type, never the key.
 */
package com.bririnix.android.data;

import android.text.TextUtils;

import io.realm.RealmObject;

public class Peer extends RealmObject {
    private long peerId;

    private String type;
    private String uniquePeerId;

    @Deprecated
    public Peer() {
    }

    public Peer(long userId, String type) {
        this.peerId = userId;
        this.type = type;
        initUniquePeerId(type, userId);
    }

    public Peer(String uniquePeerId) {
        this.peerId = getIdFromUniqueId(uniquePeerId);
        this.type = getTypeFromUniqueId(uniquePeerId);
        this.uniquePeerId = uniquePeerId;
    }

    /**
     * Rebuilds the key only when it is null or empty, so after setPeerId or setType on a peer that
     * already has a key, the stored key keeps the old values.
     */
    private void checkUniquePeerId() {
        if (TextUtils.isEmpty(uniquePeerId)) {
            initUniquePeerId(type, peerId);
        }
    }

    public static Peer createPeer(long id, @PeerType String type) {
        return new Peer(id, type);
    }

    public static Peer createPeer(String uniquePeerId) {
        return new Peer(uniquePeerId);
    }

    public static String generateUniqueId(@PeerType String type, long id) {
        return type + id;
    }

    /**
     * Strips the type prefix and parses the rest: "user42" gives 42 and "group15" gives 15; any
     * string not starting with user is cut at the length of group. Null or empty input gives 0.
     */
    public static long getIdFromUniqueId(String uniqueId) {
        return TextUtils.isEmpty(uniqueId) ? 0 : uniqueId.startsWith(PeerType.USER) ? Long.parseLong
                (uniqueId.substring(PeerType.USER.length())) : Long.parseLong(uniqueId.substring(PeerType.GROUP
                .length()));
    }

    public static String getTypeFromUniqueId(String uniqueId) {
        return uniqueId.startsWith(PeerType.USER) ? PeerType.USER : PeerType.GROUP;
    }

    /**
     * True only for user keys whose id matches one of the three ids that User.isSystem also
     * checks.
     */
    public static boolean isSystem(String uniqueId) {
        if (!getTypeFromUniqueId(uniqueId).equals(PeerType.USER)) {
            return false;
        }
        long userId = getIdFromUniqueId(uniqueId);
        return userId == User.SYSTEM_USER_BRIEF_ID
                || userId == User.SYSTEM_USER_BRIEF_SUPPORT_ID
                || userId == User.SYSTEM_USER_INTEGRATIONS_ID;
    }


    public long getPeerId() {
        return peerId;
    }

    public String getType() {
        return type;
    }

    public String getUniquePeerId() {
        checkUniquePeerId();
        return uniquePeerId;
    }

    public void initUniquePeerId(@PeerType String type, long id) {
        uniquePeerId = generateUniqueId(type, id);
    }

    public Peer setPeerId(long peerId) {
        this.peerId = peerId;
        return this;
    }

    public Peer setType(String type) {
        this.type = type;
        return this;
    }

    public Peer setUniquePeerId(String uniquePeerId) {
        this.uniquePeerId = uniquePeerId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Peer peer = (Peer) o;

        return peerId == peer.peerId && (type != null ? type.equals(peer.type) : peer.type == null);
    }

    @Override
    public int hashCode() {
        int result = (int) (peerId ^ (peerId >>> 32));
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Peer{" +
                "peerId=" + peerId +
                ", type='" + type + '\'' +
                '}';
    }
}
