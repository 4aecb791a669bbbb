/*
 * Models a user account for Realm storage: names, contact fields, a status, a photo, tag ids,
 * flags and a notification mode kept as an enum ordinal. Most role checks read the flags object,
 * so flags must be set before calling them; createEmptyUser and the full constructor can set it,
 * the no-arg constructor does not. Phone, email and username read as empty for deleted users.
 * getStatusString combines the system and self checks, the status and the mutual flag into one
 * label.
 */
package com.bririnix.android.data;

import android.text.TextUtils;
import android.text.format.DateUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject implements Selectable, Comparable<User> {
    /**
     * Ids treated as system accounts by isSystem here and by Peer.isSystem; package visibility
     * lets Peer read them.
     */
    static long SYSTEM_USER_BRIEF_ID = 100000;
    static long SYSTEM_USER_BRIEF_SUPPORT_ID = SYSTEM_USER_BRIEF_ID + 42;
    static long SYSTEM_USER_INTEGRATIONS_ID = 422115772878290944L;
    /**
     * Realm backlinks, filled by Realm with the Chat objects whose user field and the GroupInfo
     * objects whose users list refer to this user; they are declared final and null and are never
     * assigned here.
     */
    @LinkingObjects("user")
    private final RealmResults<Chat> chats = null;
    @LinkingObjects("users")
    private final RealmResults<GroupInfo> groupInfos = null;
    private UserFlags flags;
    @PrimaryKey
    private long id;

    private String phone;
    private String firstName;
    private String lastName;
    private String username;

    private String email;

    private UserStatus status;
    private Photo photo;
    private RealmList<TagId> tagIds;
    /**
     * Stored as the NotifyMode ordinal, so reordering NotifyMode constants would change what saved
     * values map to.
     */
    private int notifyModeOrdinal;
    private String uid;

    public User() {
        tagIds = new RealmList<>();
        notifyModeOrdinal = NotifyMode.NOTIFY_UNKNOWN.ordinal();
    }

    /**
     * Builds a user with only an id and fresh flags, so flag-based checks such as isDeleted can
     * run without a null flags object.
     */
    public static User createEmptyUser(long userId) {
        return new User().setId(userId).setFlags(new UserFlags());
    }

    /**
     * Joins non-empty parts with a space: ("Ann", "Lee") gives "Ann Lee", ("Ann", null) gives
     * "Ann", and two null or empty parts give an empty string.
     */
    public static String getFullName(String firstName, String lastName) {
        final StringBuilder fullNameBuilder = new StringBuilder();
        if (firstName != null && !firstName.isEmpty()) {
            fullNameBuilder.append(firstName);
        }

        if (lastName != null && !lastName.isEmpty()) {
            fullNameBuilder.append(' ');
            fullNameBuilder.append(lastName);
        }
        return fullNameBuilder.toString();
    }

    /**
     * Takes the first character of each non-empty name: ("Ann", "Lee") gives "AL", (null, "Lee")
     * gives "L".
     */
    public static String getInitials(String firstName, String lastName) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            builder.append(firstName.charAt(0));
        }
        if (!TextUtils.isEmpty(lastName)) {
            builder.append(lastName.charAt(0));
        }
        return builder.toString();
    }

    public void addTagId(long tagId) {
        addTagId(new TagId(tagId));
    }

    public boolean canBeAddedToChat() {
        return !isSystem() && !isSelf() && !isDeleted();
    }

    public String getChatDisplayName() {
        return getFullName();
    }

    /**
     * Falls back to the last name only when the first name is null, so an empty first name is
     * returned as is.
     */
    public String getDisplayName() {
        if (getFirstName() == null) {
            return getLastName();
        }
        return getFirstName();
    }

    public String getEmail() {
        return isDeleted() ? "" : email;
    }

    public String getFirstName() {
        return firstName;
    }

    public UserFlags getFlags() {
        return flags;
    }

    public long getId() {
        return id;
    }

    @Override
    public long getItemId() {
        return getId();
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Indexes NotifyMode.values() by the stored ordinal, which both constructors start at
     * NOTIFY_UNKNOWN.
     */
    public NotifyMode getNotifyMode() {
        return NotifyMode.values()[notifyModeOrdinal];
    }

    public String getPhone() {
        return isDeleted() ? "" : phone;
    }

    public Photo getPhoto() {
        return photo;
    }

    /**
     * Appends the raw username field after a space, not the deleted-aware getUsername; a null
     * username appears as "null".
     */
    public String getQueryName() {
        return getFullName() + " " + username;
    }

    public UserStatus getStatus() {
        return status;
    }

    /**
     * Checks in order: system or self users read online, a missing status reads offline, an online
     * status reads online, then mutual users get a time since last seen and others a coarse bucket
     * from the status type.
     */
    public String getStatusString() {
        if (isSystem() || isSelf()) {
            return "online";
        }
        if (status == null) {
            return "offline";
        }
        if (isOnline()) {
            return "online";
        } else if (flags.isMutual()) {
            return createMutualStatusString();
        } else {
            return createNonMutualStatusString();
        }

    }

    public RealmList<TagId> getTagIds() {
        return tagIds;
    }

    /**
     * Copies the ids in list order, so index i of the array matches index i of tagIds.
     */
    public Long[] getTagIdsArray() {
        Long[] ids = new Long[tagIds.size()];
        for (int i = 0; i < tagIds.size(); i++) {
            ids[i] = tagIds.get(i).getId();
        }

        return ids;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Uses the same literal as PeerType.USER, so user 42 gives "user42", a key Peer can parse
     * back.
     */
    public String getUniquePeerId() {
        return Peer.generateUniqueId("user", getId());
    }

    public String getUsername() {
        return isDeleted() ? "" : username;
    }

    public boolean isBlockable() {
        return !isSystem() && !isSelf() && !isDeleted();
    }

    public boolean isBlocked() {
        return flags.isBlocked();
    }

    public boolean isBot() {
        return flags.isBot();
    }

    /**
     * Adds the block check to the conditions used by canBeAddedToChat and isBlockable.
     */
    public boolean isCallEnabled() {
        return !isSystem() && !isSelf() && !isDeleted() && !isBlocked();
    }

    public boolean isContact() {
        return flags.isContact();
    }

    public boolean isDeleted() {
        return flags.isDeleted();
    }

    public boolean isMutual() {
        return flags.isMutual();
    }

    public boolean isOfficial() {
        return flags.isOfficial();
    }

    /**
     * A null status makes both isOffline and isOnline false.
     */
    public boolean isOffline() {
        return status != null && status.isOffline();
    }

    public boolean isOnline() {
        return status != null && status.isOnline();
    }

    public boolean isSelf() {
        return flags.isSelf();
    }

    public boolean isSystem() {
        return getId() == SYSTEM_USER_BRIEF_ID
                || getId() == SYSTEM_USER_BRIEF_SUPPORT_ID
                || getId() == SYSTEM_USER_INTEGRATIONS_ID;
    }

    public void setBlocked(boolean blocked) {
        flags.setBlocked(blocked);
    }

    public User setEmail(String email) {
        this.email = email;
        return this;
    }

    public User setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public User setFlags(UserFlags flags) {
        this.flags = flags;
        return this;
    }

    public User setId(long id) {
        this.id = id;
        return this;
    }

    public void setIsContact(boolean isContact) {
        flags.setContact(isContact);
    }

    public User setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Throws NullPointerException on a null mode, since ordinal is read on it.
     */
    public User setNotifyMode(NotifyMode mode) {
        notifyModeOrdinal = mode.ordinal();
        return this;
    }

    public User setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public User setPhoto(Photo photo) {
        this.photo = photo;
        return this;
    }

    public User setStatus(UserStatus status) {
        this.status = status;
        return this;
    }

    public void setTagIds(RealmList<TagId> tagIds) {
        this.tagIds = tagIds;
    }

    public User setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String toString() {
        return "User{" +
                "flags=" + flags +
                ", id=" + id +
                ", phone='" + phone + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", username='" + username + '\'' +
                ", status=" + status +
                ", photo=" + photo +
                ", tagIds=" + tagIds +
                ", notifyModeOrdinal=" + notifyModeOrdinal +
                '}';
    }

    public void addTagId(TagId tagId) {
        tagIds.add(tagId);
    }

    @Override
    public int compareTo(User other) {
        // Orders users by full name ignoring case, so "ann lee" and "Ann Lee" compare as equal.
        return getFullName().compareToIgnoreCase(other.getFullName());
    }

    /**
     * The passed tagIds list, possibly null, replaces the empty list created first. A non-null
     * status gets this user's id written into it, so status and user share the id.
     */
    public User(long id, String phone, String firstName, String lastName, String username, UserStatus status,
                Photo photo, UserFlags flags, RealmList<TagId> tagIds, String uid, String email) {
        this.tagIds = new RealmList<>();
        this.notifyModeOrdinal = NotifyMode.NOTIFY_UNKNOWN.ordinal();
        this.id = id;
        this.photo = photo;
        this.phone = phone;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.status = status;
        this.tagIds = tagIds;
        this.flags = flags;
        this.uid = uid;
        if (this.status != null) {
            this.status.setId(id);
        }
    }

    public String getFullName() {
        return getFullName(firstName, lastName);
    }

    public String getInitials() {
        return getInitials(getFirstName(), getLastName());
    }

    /**
     * Returns offline without a since time; less than a minute ago gives "just now", otherwise
     * DateUtils formats the span relative to now, rounded to minutes and abbreviated.
     */
    private String createMutualStatusString() {
        if (status.getSince() == null) {
            return "offline";
        }
        long since = status.getSince().getTime();
        long now = System.currentTimeMillis();

        if ((now - since) < DateUtils.MINUTE_IN_MILLIS) {
            return "just now";
        }

        return DateUtils.getRelativeTimeSpanString(since,
                now,
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    /**
     * Maps the status type to a phrase; any type not listed becomes "a long time ago".
     */
    private String createNonMutualStatusString() {
        switch (status.getType()) {
            case "online":
                return "online";
            case "recently":
                return "recently";
            case "week":
                return "within a week";
            case "month":
                return "within a month";
            default:
                return "a long time ago";
        }
    }
}
