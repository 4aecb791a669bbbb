// Stand-in server: the state of the server that can't be had here, kept in memory, and the
// operations the app sends (model/api/ApiManager.kt, packet/api/RemoteAuthRepo.kt, v9/*/*Repository.kt).
// A request is a RequestPacket whose RequestUnion case picks the operation; every answer is worked out from
// the requests before it. Each change raises the update sequence of the users it concerns, is logged for
// updates/list and is pushed to their sockets as an UpdateContainer. Field numbers are those the app's
// message classes read and write; where a class names a field after something else, the app's mapper
// (model/mapper) tells what it carries, e.g. User field 3 is read as the phone number.
package com.bririnix.stub.server;

import com.bririnix.stub.server.Wire.In;
import com.bririnix.stub.server.Wire.Out;

import java.io.IOException;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.LongFunction;

import okhttp3.WebSocket;
import okio.ByteString;

final class ServerState {

    /** A refused request; code is one of the app's ServerError codes (model/ServerError.kt). */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int UNAUTHORIZED = 401, STATE_INVALID = 409, PEER_INVALID = 412, RANDOM_ID_USED = 413,
            EVENT_INVALID = 414, TEXT_INVALID = 415, QUERY_INVALID = 416, FILE_NOT_FOUND = 420, FILE_ID_INVALID = 421, FILE_UNSUPPORTED = 422,
            FILE_TOO_LARGE = 423, USERNAME_TAKEN = 430, USERNAME_INVALID = 431, TITLE_INVALID = 440,
            GROUP_NOT_FOUND = 441, USER_NOT_FOUND = 442, PERMISSION_DENIED = 443, USER_ALREADY_ADDED = 444,
            INVITE_INVALID = 446, TAG_INVALID = 450, TAGNAME_INVALID = 451, TAGNAME_USED = 452,
            ACTION_NOT_FOUND = 470, EMAIL_INVALID = 480, PHONE_INVALID = 481, CODE_INVALID = 482,
            CODE_HASH_INVALID = 483, CODE_EXPIRED = 484, FIRSTNAME_INVALID = 485, TOKEN_INVALID = 487,
            NOT_REGISTERED = 488, EMAIL_USED = 489, MALFORMED = 490;
    static final int UPGRADE_REQUIRED = 426;

    // UpdateUnion cases, and the field of each update that carries its sequence number (useq).
    private static final int U_EVENT_NEW = 1, U_HISTORY_READ = 2, U_DRAFT = 3, U_USER_STATUS = 4, U_CONTACTS = 6,
            U_TASKS_SORT = 15, U_TASK_CREATED = 16, U_TASK_UPDATED = 17, U_TASK_DELETED = 18, U_TASK_MOVED = 19,
            U_PEER_TAGS = 20, U_TAGS_LIST = 21, U_TAG_MOVED = 22, U_EVENT_EDITED = 24, U_EVENT_ID = 25,
            U_EVENT_DELETED = 26, U_GROUP_ROLES = 27, U_GROUP_INFO = 28, U_HISTORY_DELETED = 29,
            U_CHAT_DELETED = 30, U_USERNAME = 32, U_USER_IMAGE = 33, U_NOTIFY = 34, U_USER_SETTINGS = 35,
            U_USER_BLOCKED = 36, U_CHAT_FLAGS = 41, U_USEQ = 50;
    // ResponseUnion cases
    private static final int R_SENT_CODE = 20, R_AUTH = 21, R_USERS_INFO = 40, R_BLOCKED = 41, R_USERS_SEARCH = 42,
            R_CHATS_LIST = 53, R_GROUPS_INFO = 73, R_INVITE = 87, R_FILE = 90, R_TAGS = 103, R_IMPORTED = 113,
            R_CONTACTS = 114, R_STATUSES = 115, R_STATE = 130, R_UPDATES = 131, R_TASK = 142, R_TASKS = 145,
            R_BOOL = 200, R_USER = 201, R_EVENTS = 202, R_AFFECTED = 203, R_EVENT_NEW = 1001,
            R_CONTACTS_UPDATE = 1006, R_TASK_UPDATED = 1008, R_EVENT_EDITED = 1015, R_EVENT_DELETED = 1017, R_SEND_ACTION = 1014,
            R_CONTAINER = 1099;
    private static final int PEER_USER = 1, PEER_GROUP = 2, EVENT_MESSAGE = 1, EVENT_SYSTEM = 2, ROLE_MEMBER = 1,
            ROLE_ADMIN = 2, TASK_ACTIVE = 2, TASK_DONE = 3, CHATS_PAGE = 50;
    private static final long MAX_FILE = 100L << 20, CODE_LIFETIME = 10 * 60_000L;

    static final class Account {
        long id, photo, seenAt, seq, seqAt;
        String phone = "", email = "", firstName = "", lastName = "", username = "", deviceToken = "";
        boolean online, muted;
        boolean signedUp = true; // false for a phone number a user imported that has no account yet
        int taskSort;
        final Set<Long> contacts = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
        final Map<Long, String[]> names = new HashMap<>(); // first and last name this user gave each contact
        final Map<Long, Set<Long>> userTags = new HashMap<>();
        final List<Long> tagOrder = new ArrayList<>(), taskOrder = new ArrayList<>();
        final List<Logged> log = new ArrayList<>();
    }

    static final class Code {
        String phone, email, code;
        long expires;
    }

    static final class Ev {
        long id, sender, replyTo, sentAt, editedAt, fwdFrom, fwdSentAt, randomId;
        int type, category;
        String chat, text = "";
        List<byte[]> runs = new ArrayList<>();
        byte[] file, action;
        boolean deleted;
        final Set<Long> hiddenFor = new HashSet<>();
    }

    static final class Group {
        long id, photo;
        String title, invite;
        boolean allAdmins, shared, deleted;
        final Map<Long, Integer> members = new LinkedHashMap<>();
        final Set<Long> tags = new LinkedHashSet<>();
    }

    static final class Tag {
        long id, owner, group;
        String name;
        boolean team, deleted;
        final Map<Long, String> statuses = new LinkedHashMap<>(); // a team's task statuses by id
    }

    static final class Task {
        long id, creator, assignee, status, created, updated, start, end, due, dueOffset;
        int state = TASK_ACTIVE;
        String chat, title = "", details = "", notes = "";
        byte[] checklist;
        final Set<Long> users = new LinkedHashSet<>(), tags = new LinkedHashSet<>();
        final Map<Long, byte[]> files = new LinkedHashMap<>();
    }

    /** One user's side of a chat. */
    static final class View {
        long read, cleared;
        boolean archived, listed = true;
        int notify = 1; // NotifyAll until the user picks another mode
        Out draft;
    }

    /** An update in a user's log, with the ids its container names. */
    static final class Logged {
        final long seq;
        final byte[] union;
        final Change change;

        Logged(long seq, byte[] union, Change change) {
            this.seq = seq;
            this.union = union;
            this.change = change;
        }
    }

    static final class Item {
        final int field, seqField;
        byte[] payload;

        Item(int field, byte[] payload, int seqField) {
            this.field = field;
            this.payload = payload;
            this.seqField = seqField;
        }
    }

    /** The updates one request makes, per user, and the users, groups and tags they name. */
    final class Change {
        final Account by;
        final Map<Long, List<Item>> items = new LinkedHashMap<>();
        final Set<Long> users = new LinkedHashSet<>(), groups = new LinkedHashSet<>(), tags = new LinkedHashSet<>();
        Item mine;
        byte[] myContainer;

        Change(Account by) {
            this.by = by;
            items.put(by.id, new ArrayList<>());
            users.add(by.id);
        }

        Item add(long to, int field, Out payload, int seqField) {
            Item item = new Item(field, payload.bytes(), seqField);
            items.computeIfAbsent(to, k -> new ArrayList<>()).add(item);
            if (to == by.id) mine = item;
            return item;
        }

        /** The same update to each user, written from each one's side. */
        void addEach(Collection<Long> to, int field, LongFunction<Out> payload, int seqField) {
            Item mineBefore = mine;
            for (long user : new ArrayList<>(to)) add(user, field, payload.apply(user), seqField);
            if (!to.contains(by.id)) mine = mineBefore;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final TreeMap<Long, Ev> events = new TreeMap<>();
    private final Map<String, List<Ev>> chats = new LinkedHashMap<>();
    private final Map<String, View> views = new HashMap<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<Long, Tag> tags = new LinkedHashMap<>();
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private final Map<Long, byte[]> files = new HashMap<>();
    private final Map<Long, Map<WebSocket, String>> sockets = new HashMap<>();
    private long nextUser = 1000, nextGroup = 5000, nextEvent, nextTag, nextTask;
    private long nextStatus;

    /** The server's own feedback user, whose chat the app opens by its id 100042 (ReviewManager, SettingsFragment). */
    {
        Account feedback = new Account();
        feedback.id = 100042;
        feedback.firstName = "Feedback";
        accounts.put(feedback.id, feedback);
    }

    /** The lowest client version (a packet's flags) served; an older client is told to upgrade. */
    volatile int minVersion;

    // ---- entry points ----

    /** Answers one posted RequestPacket with the bytes of a ResponsePacket. */
    synchronized byte[] answer(byte[] body) throws Fail {
        try {
            In packet = In.of(body);
            In union = packet.msg(1);
            if (union.present().size() != 1) throw new Fail(MALFORMED, "Malformed data");
            int op = union.present().iterator().next();
            In req = union.msg(op);
            String sid = packet.str(2);
            if (packet.num(4) < minVersion) throw new Fail(UPGRADE_REQUIRED, "Upgrade required");
            Out response;
            switch (op) {
                case 20: response = sendCode(req.str(3), req.str(6)); break;
                case 24: response = resendCode(req.str(2)); break;
                case 21: response = signIn(req.str(1), req.str(2)); break;
                case 25: response = signUp(req.str(2), req.str(3), req.str(4)); break;
                case 27: throw new Fail(TOKEN_INVALID, "Google sign-in is not rebuilt here");
                default:
                    Long user = sessions.get(sid);
                    if (user == null) throw new Fail(UNAUTHORIZED, "Failed to authenticate user");
                    response = operation(op, req, accounts.get(user), sid);
            }
            return new Out().msg(1, response).bytes();
        } catch (IOException e) {
            throw new Fail(MALFORMED, "Malformed data");
        }
    }

    static byte[] error(int code, String message) {
        return new Out().msg(1, new Out().msg(400, new Out().num(1, code).str(2, message))).num(2, code).bytes();
    }

    synchronized Long userOfSession(String sid) {
        return sid == null ? null : sessions.get(sid);
    }

    synchronized void attach(String sid, WebSocket socket) {
        Long user = sessions.get(sid);
        if (user == null) socket.close(1008, "session ended");
        else sockets.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(socket, sid);
    }

    synchronized void detach(WebSocket socket) {
        sockets.values().forEach(open -> open.remove(socket));
    }

    synchronized String lastCode(String phoneOrEmail) {
        String email = phoneOrEmail.trim().toLowerCase(Locale.ROOT);
        return email.contains("@") ? lastCodes.get(email) : lastCodes.get(digits(phoneOrEmail));
    }

    synchronized String deviceToken(String phone) {
        Account account = byPhone(phone);
        return account == null ? null : account.deviceToken;
    }

    private Out operation(int op, In r, Account me, String sid) throws Fail, IOException {
        switch (op) {
            // auth and account
            case 22: return logout(sid);
            case 200: return sendChangeCode(me, r.str(1), "");
            case 220: return sendChangeCode(me, "", r.str(1));
            case 201: case 221: return confirmChange(me, r.str(1), r.str(2));
            case 202: return revokePhone(me);
            case 30: me.deviceToken = r.str(2); return bool(true);
            case 32: return updateProfile(me, r.str(1), r.str(2));
            case 33: return updateUsername(me, r.str(1));
            case 34: return updateStatus(me, r.flag(1));
            case 36: return updatePhoto(me, r.has(1) ? r.msg(1).num(1) : 0);
            case 39: return switchMuted(me, r.flag(1));
            case 35: return notifySettings(me, r.msg(1), (int) r.num(2));
            // users and contacts
            case 40: return usersInfo(me, user(r.num(1)));
            case 41: return new Out().msg(R_USER, new Out().msg(1, userOut(me, byUsername(r.str(1)))));
            case 42: return searchUsers(me, r.str(1), r.num(2));
            case 43: return block(me, user(r.num(1)), r.flag(2));
            case 44: return blockedList(me, r.num(1), r.num(2));
            case 110: return addContact(me, user(r.num(1)));
            case 111: return createContact(me, r.msg(1));
            case 113: return importContacts(me, r);
            case 112: return deleteContacts(me, r.nums(1));
            case 114: return contactsList(me);
            case 115: return contactStatuses(me);
            // updates
            case 130: return new Out().msg(R_STATE, new Out().msg(1, stateOut(me.seq, me.seqAt)));
            case 131: return updatesList(me, r.num(1), r.num(3));
            // chats and events
            case 53: return chatsList(me, r.num(1));
            case 54: return history(me, chatOf(me, r.msg(1)), r.num(2), r.num(4), r.num(3), r.has(5) ? r.msg(5).num(1) : 0);
            case 57: return read(me, chatOf(me, r.msg(1)), r.num(2));
            case 50: return draft(me, chatOf(me, r.msg(1)), r);
            case 58: return send(me, chatOf(me, r.msg(1)), r.num(3), r.num(4), r.str(2), r.raws(5), null);
            case 51: return setTyping(me, chatOf(me, r.msg(1)));
            case 59: return send(me, chatOf(me, r.msg(1)), r.num(3), "", new ArrayList<>(), r.msg(5));
            case 62: return archive(me, chatOf(me, r.msg(1)), r.flag(2));
            case 55: return deleteHistory(me, chatOrLeftGroup(me, r.msg(1)), 0, true);
            case 56: return deleteHistory(me, chatOf(me, r.msg(1)), r.num(2), false);
            case 123: return eventsOut(me, visible(me, r.nums(2)));
            case 124: return search(me, r);
            case 120: return deleteEvent(me, chatOf(me, r.msg(1)), r.num(4), r.flag(3));
            case 122: return forward(me, chatOf(me, r.msg(1)), chatOf(me, r.msg(3)), r.nums(2), r.nums(4));
            case 121: return edit(me, chatOf(me, r.msg(2)), r.num(1), r.str(3), r.raws(4));
            // groups
            case 74: return createGroup(me, r.nums(1), r.str(2), r.num(3));
            case 73: return groupInfo(me, memberGroup(me, r.num(1)));
            case 84: case 85: return shareGroup(me, memberGroup(me, r.num(1)), op == 84);
            case 76: return addMember(me, adminGroup(me, r.num(1)), user(r.num(2)), false);
            case 77: return removeMember(me, memberGroup(me, r.num(1)), r.num(2));
            case 81: return retitle(me, memberGroup(me, r.num(1)), r.str(2));
            case 78: return groupPhoto(me, memberGroup(me, r.num(1)), r.has(2) ? r.msg(2).num(1) : 0);
            case 80: return allAdmins(me, adminGroup(me, r.num(1)), r.flag(2));
            case 75: return deleteGroup(me, adminGroup(me, r.num(1)));
            case 79: return setRole(me, adminGroup(me, r.num(1)), r.num(2), (int) r.num(3));
            case 70: return createInvite(memberGroup(me, r.num(1)));
            case 72: memberGroup(me, r.num(1)).invite = null; return bool(true);
            case 71: return acceptInvite(me, r.str(1));
            // files
            case 91: return savePart(r.num(1), r.num(2), r.raw(3));
            case 90: return getFile(r.num(1), r.num(2), r.num(3));
            // tags and teams
            case 101: return createTag(me, r.str(1), false);
            case 150: return createTag(me, r.str(1), true);
            case 155: return createStatus(me, tag(me, r.num(1)), r.str(2));
            case 103: return tagsOut(me);
            case 105: return renameTag(me, ownTag(me, r.num(1)), r.str(2));
            case 102: case 151: return deleteTag(me, ownTag(me, r.num(1)), op == 151);
            case 100: return moveTag(me, tag(me, r.num(1)), r.msg(2));
            case 104: return setTags(me, r);
            // tasks
            case 142: return createTask(me, r);
            case 143: return deleteTask(me, task(me, r.num(1)));
            case 145: return tasksList(me, r.num(1), (int) r.num(2), r.num(3), r.num(4));
            case 146: return moveTask(me, task(me, r.num(1)), r.msg(2));
            case 140: return switchSort(me, (int) r.num(1));
            default: return taskChange(op, r, me, task(me, r.num(1)));
        }
    }

    // ---- auth ----

    private Out sendCode(String phone, String email) throws Fail {
        Code code = newCode(phone, email);
        String hash = hex(8);
        codes.put(hash, code);
        boolean known = accountOf(code.phone, code.email) != null;
        return sentCode(hash, known, code);
    }

    private Out resendCode(String hash) throws Fail {
        Code old = codes.get(hash);
        if (old == null) throw new Fail(CODE_HASH_INVALID, "The confirmation code hash is invalid");
        Code code = newCode(old.phone, old.email);
        codes.put(hash, code);
        return sentCode(hash, accountOf(code.phone, code.email) != null, code);
    }

    private Code newCode(String phone, String email) throws Fail {
        Code code = new Code();
        code.phone = phone.isBlank() ? "" : normalPhone(phone);
        code.email = email.trim().toLowerCase(Locale.ROOT);
        if (code.phone.isEmpty() && code.email.isEmpty()) throw new Fail(PHONE_INVALID, "Invalid phone number");
        if (!code.email.isEmpty() && !code.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(EMAIL_INVALID, "Invalid email");
        }
        code.code = String.format(Locale.ROOT, "%05d", random.nextInt(100_000));
        code.expires = System.currentTimeMillis() + CODE_LIFETIME;
        String to = code.email.isEmpty() ? code.phone : code.email;
        lastCodes.put(code.email.isEmpty() ? digits(code.phone) : code.email, code.code);
        System.out.println("[stub-server] code " + code.code + " sent to " + to);
        return code;
    }

    private Out sentCode(String hash, boolean known, Code code) {
        int type = code.email.isEmpty() ? 1 : 4; // SentCodeSMS, SentCodeEmail; a resend goes the same way
        return new Out().msg(R_SENT_CODE, new Out().str(1, hash).flag(2, known).num(3, type).num(4, 60).num(5, type));
    }

    /** The code sent under hash, checked against the one given; the code stays valid until it is used. */
    private Code checkCode(String hash, String given) throws Fail {
        Code code = codes.get(hash);
        if (code == null) throw new Fail(CODE_HASH_INVALID, "The confirmation code hash is invalid");
        if (code.expires < System.currentTimeMillis()) throw new Fail(CODE_EXPIRED, "Verification code has expired");
        if (!code.code.equals(given.trim())) throw new Fail(CODE_INVALID, "Verification code is incorrect");
        return code;
    }

    private Out signIn(String given, String hash) throws Fail {
        Code code = checkCode(hash, given);
        Account account = accountOf(code.phone, code.email);
        if (account == null) throw new Fail(NOT_REGISTERED, "User is not registered");
        codes.remove(hash);
        return session(account, false);
    }

    private Out signUp(String given, String hash, String firstName) throws Fail {
        Code code = checkCode(hash, given);
        Account account = accountOf(code.phone, code.email);
        boolean created = account == null;
        if (created) {
            if (firstName.isBlank()) throw new Fail(FIRSTNAME_INVALID, "Your name is invalid");
            // A number that someone imported before it signed up keeps the id they know it by.
            account = code.email.isEmpty() && byPhone(code.phone) != null ? byPhone(code.phone) : new Account();
            if (account.id == 0) account.id = ++nextUser;
            account.signedUp = true;
            account.phone = code.phone;
            account.email = code.email;
            account.firstName = firstName.trim();
            account.seenAt = System.currentTimeMillis();
            accounts.put(account.id, account);
        }
        codes.remove(hash);
        return session(account, created);
    }

    private Out session(Account account, boolean created) {
        String token = hex(16);
        sessions.put(token, account.id);
        return new Out().msg(R_AUTH, new Out().str(1, token).msg(2, userOut(account, account)).flag(3, created));
    }

    private Out logout(String sid) {
        sessions.remove(sid);
        for (Map<WebSocket, String> open : sockets.values()) {
            open.entrySet().removeIf(socket -> {
                if (!socket.getValue().equals(sid)) return false;
                socket.getKey().close(1000, "logged out");
                return true;
            });
        }
        return bool(true);
    }

    private Out sendChangeCode(Account me, String phone, String email) throws Fail {
        Code code = newCode(phone, email);
        Account owner = accountOf(code.phone, code.email);
        if (owner != null && owner != me) {
            throw code.email.isEmpty() ? new Fail(PHONE_INVALID, "Invalid phone number") : new Fail(EMAIL_USED, "Email is already used");
        }
        String hash = hex(8);
        codes.put(hash, code);
        return sentCode(hash, owner != null, code);
    }

    private Out confirmChange(Account me, String given, String hash) throws Fail {
        Code code = checkCode(hash, given);
        codes.remove(hash);
        if (!code.phone.isEmpty()) me.phone = code.phone;
        if (!code.email.isEmpty()) me.email = code.email;
        return new Out().msg(R_USER, new Out().msg(1, userOut(me, me)));
    }

    private Out revokePhone(Account me) throws Fail {
        if (me.email.isEmpty()) throw new Fail(PERMISSION_DENIED, "Permission denied");
        me.phone = "";
        return bool(true);
    }

    // ---- account ----

    private Out updateProfile(Account me, String first, String last) throws Fail {
        if (first.isBlank()) throw new Fail(FIRSTNAME_INVALID, "Your name is invalid");
        me.firstName = first.trim();
        me.lastName = last.trim();
        return usernameChanged(me);
    }

    private Out updateUsername(Account me, String username) throws Fail {
        if (!username.matches("[A-Za-z][A-Za-z0-9_]{4,31}")) throw new Fail(USERNAME_INVALID, "The username is invalid");
        for (Account other : accounts.values()) {
            if (other != me && other.username.equalsIgnoreCase(username)) {
                throw new Fail(USERNAME_TAKEN, "The username is already taken");
            }
        }
        me.username = username;
        return usernameChanged(me);
    }

    private Out usernameChanged(Account me) {
        Change c = new Change(me);
        c.addEach(audience(me), U_USERNAME,
                v -> new Out().num(1, me.id).str(2, me.firstName).str(3, me.lastName).str(4, me.username), 0);
        commit(c);
        return new Out().msg(R_USER, new Out().msg(1, userOut(me, me)));
    }

    private Out updateStatus(Account me, boolean online) {
        me.online = online;
        me.seenAt = System.currentTimeMillis();
        Change c = new Change(me);
        c.addEach(audience(me), U_USER_STATUS, v -> new Out().num(1, me.id).msg(2, statusOut(me)), 0);
        commit(c);
        return bool(true);
    }

    private Out updatePhoto(Account me, long fileId) {
        me.photo = fileId;
        Change c = new Change(me);
        c.addEach(audience(me), U_USER_IMAGE, v -> new Out().num(1, me.id).msg(2, imageOut(fileId)), 0);
        commit(c);
        return new Out().msg(R_USER, new Out().msg(1, userOut(me, me)));
    }

    private Out switchMuted(Account me, boolean muted) {
        me.muted = muted;
        Change c = new Change(me);
        c.add(me.id, U_USER_SETTINGS, new Out().msg(1, new Out().flag(1, muted)), 0);
        commit(c);
        return bool(true);
    }

    private Out notifySettings(Account me, In peer, int mode) throws Fail, IOException {
        String chat = chatOf(me, peer);
        view(me.id, chat).notify = mode;
        Change c = new Change(me);
        c.add(me.id, U_NOTIFY, new Out().msg(1, peerOut(me.id, chat)).num(2, mode), 0);
        commit(c);
        return bool(true);
    }

    // ---- users and contacts ----

    private Out usersInfo(Account me, Account user) {
        Out info = new Out().msg(1, userOut(me, user)).num(2, view(me.id, userChat(me.id, user.id)).notify)
                .flag(3, me.blocked.contains(user.id));
        if (user == me) info.msg(11, new Out().flag(1, me.muted));
        return new Out().msg(R_USERS_INFO, info);
    }

    private Account byUsername(String username) throws Fail {
        String name = username.trim().replaceFirst("^@", "");
        for (Account account : accounts.values()) {
            if (!account.username.isEmpty() && account.username.equalsIgnoreCase(name)) return account;
        }
        throw new Fail(USER_NOT_FOUND, "User not found");
    }

    private Out searchUsers(Account me, String query, long limit) throws Fail {
        String q = query.trim().toLowerCase(Locale.ROOT).replaceFirst("^@", "");
        if (q.isEmpty()) throw new Fail(QUERY_INVALID, "Search query is invalid");
        List<Out> found = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (!a.signedUp && !me.contacts.contains(a.id)) continue;
            String text = String.join(" ", a.firstName, a.lastName, a.username, a.email).toLowerCase(Locale.ROOT);
            boolean phone = !digits(q).isEmpty() && digits(q).equals(q.replaceAll("[\\s+()-]", ""))
                    && digits(a.phone).contains(digits(q));
            if ((text.contains(q) || phone) && found.size() < (limit > 0 ? limit : 20)) found.add(userOut(me, a));
        }
        return new Out().msg(R_USERS_SEARCH, new Out().all(1, found));
    }

    private Out block(Account me, Account user, boolean blocked) {
        if (blocked) me.blocked.add(user.id);
        else me.blocked.remove(user.id);
        Change c = new Change(me);
        c.add(me.id, U_USER_BLOCKED, new Out().num(1, user.id).flag(2, blocked), 0);
        c.users.add(user.id);
        commit(c);
        return bool(true);
    }

    private Out blockedList(Account me, long offset, long limit) {
        List<Out> users = new ArrayList<>();
        me.blocked.stream().skip(Math.max(0, offset)).limit(limit > 0 ? limit : Long.MAX_VALUE)
                .forEach(id -> users.add(userOut(me, accounts.get(id))));
        return new Out().msg(R_BLOCKED, new Out().all(1, users));
    }

    private Out addContact(Account me, Account user) {
        contactsAdded(me, List.of(user));
        return new Out().msg(R_USER, new Out().msg(1, userOut(me, user)));
    }

    private Out createContact(Account me, In contact) throws Fail {
        Account user = byPhone(contact.str(2));
        if (user == null) throw new Fail(USER_NOT_FOUND, "User not found");
        named(me, user, contact);
        return addContact(me, user);
    }

    /** Keeps the name [me] gave a contact (ImportContact: 3 first name, 4 last name); only [me] sees it. */
    private void named(Account me, Account user, In contact) {
        if (!contact.str(3).isBlank() || !contact.str(4).isBlank()) me.names.put(user.id, new String[] {contact.str(3), contact.str(4)});
    }

    private Out importContacts(Account me, In r) throws IOException {
        List<Out> imported = new ArrayList<>();
        List<Account> users = new ArrayList<>();
        for (byte[] raw : r.raws(1)) {
            In contact = In.of(raw);
            Account user = byPhone(contact.str(2));
            if (user == null && !digits(contact.str(2)).isEmpty()) user = invitee(contact.str(2));
            if (user == null || user == me) continue;
            users.add(user);
            named(me, user, contact);
            imported.add(new Out().str(1, contact.str(1)).num(2, user.id));
        }
        contactsAdded(me, users);
        List<Out> out = new ArrayList<>();
        users.forEach(u -> out.add(userOut(me, u)));
        return new Out().msg(R_IMPORTED, new Out().all(1, imported).all(2, out));
    }

    /** An imported phone number with no account: known by an id, never signed up (not verified). */
    private Account invitee(String phone) {
        Account a = new Account();
        a.id = ++nextUser;
        a.phone = "+" + digits(phone);
        a.signedUp = false;
        accounts.put(a.id, a);
        return a;
    }

    private void contactsAdded(Account me, List<Account> users) {
        Change c = new Change(me);
        List<Out> out = new ArrayList<>();
        for (Account user : users) {
            me.contacts.add(user.id);
            out.add(userOut(me, user));
            c.users.add(user.id);
        }
        c.add(me.id, U_CONTACTS, new Out().all(1, out), 0);
        commit(c);
    }

    private Out deleteContacts(Account me, List<Long> ids) {
        me.contacts.removeAll(ids);
        Change c = new Change(me);
        Item item = c.add(me.id, U_CONTACTS, new Out().all(3, ids), 0);
        commit(c);
        return new Out().raw(R_CONTACTS_UPDATE, item.payload).raw(R_CONTAINER, c.myContainer);
    }

    private Out contactsList(Account me) {
        List<Out> users = new ArrayList<>();
        me.contacts.forEach(id -> users.add(userOut(me, accounts.get(id))));
        return new Out().msg(R_CONTACTS, new Out().all(1, users));
    }

    private Out contactStatuses(Account me) {
        List<Out> statuses = new ArrayList<>();
        me.contacts.forEach(id -> statuses.add(new Out().num(1, id).msg(2, statusOut(accounts.get(id)))));
        return new Out().msg(R_STATUSES, new Out().all(1, statuses));
    }

    // ---- updates ----

    private Out updatesList(Account me, long since, long pageSize) throws Fail {
        if (since > me.seq) throw new Fail(STATE_INVALID, "Client's update state is invalid");
        long until = pageSize > 0 ? Math.min(me.seq, Math.max(since, 0) + pageSize) : me.seq;
        List<byte[]> unions = new ArrayList<>();
        Change refs = new Change(me);
        for (Logged logged : me.log) {
            if (logged.seq <= since || logged.seq > until) continue;
            unions.add(logged.union);
            refs.users.addAll(logged.change.users);
            refs.groups.addAll(logged.change.groups);
            refs.tags.addAll(logged.change.tags);
        }
        Out page = new Out().all(1, unions).all(2, groupsOut(me, refs.groups)).all(3, usersOut(me, refs.users))
                .all(4, tagsOut(me, refs.tags)).msg(5, stateOut(until, me.seqAt));
        return new Out().msg(R_UPDATES, page);
    }

    /**
     * Gives each user's updates their sequence numbers, logs them and pushes each user a container with
     * them and the users, groups and tags they name. A change that carries no numbered update for a user
     * still raises that user's sequence, with an UpdateUseq.
     */
    private void commit(Change c) {
        for (Map.Entry<Long, List<Item>> entry : c.items.entrySet()) {
            Account user = accounts.get(entry.getKey());
            if (user == null) continue;
            List<Item> items = entry.getValue();
            if (items.stream().noneMatch(i -> i.seqField > 0)) items.add(new Item(U_USEQ, new byte[0], 1));
            List<byte[]> unions = new ArrayList<>();
            long[] seqs = new long[items.size()];
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                if (item.seqField > 0) {
                    seqs[i] = ++user.seq;
                    item.payload = concat(item.payload, new Out().num(item.seqField, user.seq).bytes());
                }
                unions.add(new Out().raw(item.field, item.payload).bytes());
            }
            user.seqAt = System.currentTimeMillis();
            for (int i = 0; i < unions.size(); i++) user.log.add(new Logged(seqs[i] > 0 ? seqs[i] : user.seq, unions.get(i), c));
            byte[] container = new Out().all(1, unions).all(2, groupsOut(user, c.groups)).all(3, usersOut(user, c.users))
                    .all(4, tagsOut(user, c.tags)).bytes();
            if (user == c.by) c.myContainer = container;
            ByteString frame = ByteString.of(new Out().msg(1, new Out().raw(R_CONTAINER, container)).bytes());
            sockets.getOrDefault(user.id, Map.of()).keySet().forEach(socket -> socket.send(frame));
        }
    }

    private Out container(Change c) {
        commit(c);
        return new Out().raw(R_CONTAINER, c.myContainer);
    }

    // ---- chats ----

    private Out chatsList(Account me, long page) {
        List<String> mine = new ArrayList<>();
        for (String chat : chatKeys()) {
            View v = views.get(me.id + "/" + chat);
            boolean hasEvents = lastVisible(me.id, chat) != null;
            boolean group = chat.startsWith("g") && groups.get(Long.parseLong(chat.substring(1))).members.containsKey(me.id);
            boolean user = chat.startsWith("u") && members(chat).contains(me.id) && (hasEvents || v != null && v.draft != null);
            if ((group || user) && (v == null || v.listed || hasEvents)) mine.add(chat);
        }
        mine.sort(Comparator.comparingLong((String chat) -> chatDate(me.id, chat)).reversed());
        Change refs = new Change(me);
        List<Out> chatsOut = new ArrayList<>(), last = new ArrayList<>();
        mine.stream().skip(page * CHATS_PAGE).limit(CHATS_PAGE).forEach(chat -> {
            chatsOut.add(chatOut(me.id, chat));
            Ev ev = lastVisible(me.id, chat);
            if (ev != null) {
                last.add(eventOut(me.id, ev));
                refer(refs, ev);
            }
            refer(refs, chat);
        });
        Out list = new Out().all(1, chatsOut).all(2, last).all(3, groupsOut(me, refs.groups))
                .all(4, usersOut(me, refs.users)).all(5, tagsOut(me, refs.tags));
        return new Out().msg(R_CHATS_LIST, list);
    }

    private Out history(Account me, String chat, long offsetId, long addOffset, long limit, long dateSeconds) {
        List<Ev> list = new ArrayList<>();
        for (Ev ev : chats.getOrDefault(chat, List.of())) if (visible(me.id, ev)) list.add(0, ev);
        int base = 0;
        while (base < list.size() && (dateSeconds > 0 ? list.get(base).sentAt / 1000 > dateSeconds
                : offsetId > 0 && list.get(base).id > offsetId)) base++;
        int from = (int) Math.max(0, base + addOffset);
        int to = (int) Math.min(list.size(), from + (limit > 0 ? limit : 50));
        return eventsOut(me, from < to ? list.subList(from, to) : List.of());
    }

    private Out read(Account me, String chat, long upTo) {
        Ev last = lastVisible(me.id, chat);
        View view = view(me.id, chat);
        view.read = Math.max(view.read, upTo > 0 ? upTo : last == null ? 0 : last.id);
        Change c = new Change(me);
        c.addEach(members(chat), U_HISTORY_READ,
                v -> new Out().msg(1, peerOut(v, chat)).num(2, me.id).num(3, view.read), 4);
        commit(c);
        return new Out().msg(R_AFFECTED, new Out().num(1, view.read).num(2, me.seq));
    }

    private Out draft(Account me, String chat, In r) {
        View view = view(me.id, chat);
        view.draft = r.str(2).isEmpty() && r.raws(5).isEmpty() ? null : new Out().str(1, r.str(2)).num(2, r.num(4))
                .all(3, r.raws(5)).time(4, System.currentTimeMillis());
        Change c = new Change(me);
        Out update = new Out().msg(1, peerOut(me.id, chat));
        if (view.draft != null) update.msg(2, view.draft);
        c.add(me.id, U_DRAFT, update, 0);
        refer(c, chat);
        commit(c);
        return bool(true);
    }

    private Out send(Account me, String chat, long randomId, String text, List<byte[]> runs, In file) throws Fail, IOException {
        return send(me, chat, randomId, 0, text, runs, file);
    }

    /** A reply names an event of the same chat that the sender sees (chats/send's field 4); any other id is no reply. */
    private Out send(Account me, String chat, long randomId, long replyTo, String text, List<byte[]> runs, In file) throws Fail, IOException {
        for (Ev ev : chats.getOrDefault(chat, List.of())) {
            if (randomId != 0 && ev.randomId == randomId && ev.sender == me.id) {
                throw new Fail(RANDOM_ID_USED, "Event random ID has been already used");
            }
        }
        if (file == null && text.isBlank()) throw new Fail(TEXT_INVALID, "Event text is invalid");
        canWrite(me, chat);
        Change c = new Change(me);
        Ev ev = newEvent(me, chat, EVENT_MESSAGE);
        ev.randomId = randomId;
        Ev target = events.get(replyTo);
        ev.replyTo = target != null && target.chat.equals(chat) && visible(me.id, target) ? replyTo : 0;
        ev.text = text;
        ev.runs = runs;
        ev.runs.addAll(linkRuns(text));
        if (file != null) ev.file = fileUnion(file);
        ev.category = category(ev);
        view(me.id, chat).draft = null;
        c.add(me.id, U_EVENT_ID, new Out().num(1, ev.id).num(2, randomId), 0);
        publish(c, ev);
        commit(c);
        return new Out().raw(R_EVENT_NEW, c.mine.payload);
    }

    /** Typing is not kept: it goes at once to the sockets of the chat's other members (UpdateSendAction, no sequence). */
    private Out setTyping(Account me, String chat) throws Fail {
        canWrite(me, chat);
        for (long member : members(chat)) {
            if (member == me.id) continue;
            Out action = new Out().num(1, me.id).msg(2, peerOut(member, chat)).msg(3, new Out().num(1, 1));
            ByteString frame = ByteString.of(new Out().msg(1, new Out().msg(R_SEND_ACTION, action)).bytes());
            sockets.getOrDefault(member, Map.of()).keySet().forEach(socket -> socket.send(frame));
        }
        return bool(true);
    }

    private Out archive(Account me, String chat, boolean archived) {
        View view = view(me.id, chat);
        view.archived = archived;
        Change c = new Change(me);
        c.add(me.id, U_CHAT_FLAGS, new Out().msg(1, peerOut(me.id, chat)).num(2, archived ? 2 : 0), 0);
        refer(c, chat);
        return container(c);
    }

    /** Clears the chat's history up to maxId (all of it for 0) for this user; deleting the chat also unlists it. */
    private Out deleteHistory(Account me, String chat, long maxId, boolean wholeChat) {
        Ev last = lastVisible(me.id, chat);
        View view = view(me.id, chat);
        long upTo = maxId > 0 ? maxId : last == null ? view.cleared : last.id;
        view.cleared = Math.max(view.cleared, upTo);
        Change c = new Change(me);
        if (wholeChat) {
            view.listed = false;
            view.draft = null;
            c.add(me.id, U_CHAT_DELETED, new Out().msg(1, peerOut(me.id, chat)), 2);
        } else {
            c.add(me.id, U_HISTORY_DELETED, new Out().msg(1, peerOut(me.id, chat)).num(2, upTo), 3);
        }
        commit(c);
        return new Out().msg(R_AFFECTED, new Out().num(1, upTo).num(2, me.seq));
    }

    // ---- events ----

    private Out search(Account me, In r) throws Fail, IOException {
        String chat = r.has(1) ? chatOf(me, r.msg(1)) : null;
        String query = r.str(2).trim().toLowerCase(Locale.ROOT);
        long before = r.num(3), category = r.num(7), pageSize = r.num(6) > 0 ? r.num(6) : 50, hub = r.num(4);
        List<Ev> found = new ArrayList<>();
        for (Ev ev : events.descendingMap().values()) {
            if (chat != null && !chat.equals(ev.chat) || !visible(me.id, ev) || before > 0 && ev.id >= before) continue;
            if (hub > 0 && !inHub(me, ev.chat, hub)) continue;
            In file = ev.file != null ? In.of(ev.file) : null;
            String name = file != null && file.has(5) ? file.msg(5).msg(1).str(2) : ""; // a file matches by its name too
            if (!query.isEmpty() && !ev.text.toLowerCase(Locale.ROOT).contains(query) && !name.toLowerCase(Locale.ROOT).contains(query)) continue;
            if (category != 0 && (ev.category & category) == 0) continue;
            found.add(ev);
        }
        int from = (int) Math.min(found.size(), Math.max(0, r.num(5)));
        return eventsOut(me, found.subList(from, (int) Math.min(found.size(), from + pageSize)));
    }

    /** Whether [chat] is in hub [tagId] for [me]: the team hub's group, a group tagged with it, or a person [me] tagged. */
    private boolean inHub(Account me, String chat, long tagId) {
        Tag t = tags.get(tagId);
        if (t != null && t.team && ("g" + t.group).equals(chat)) return true;
        if (chat.startsWith("g")) return groups.get(Long.parseLong(chat.substring(1))).tags.contains(tagId);
        long other = members(chat).stream().filter(id -> id != me.id).findFirst().orElse(me.id);
        return me.userTags.getOrDefault(other, Set.of()).contains(tagId);
    }

    private Out deleteEvent(Account me, String chat, long eventId, boolean forAll) throws Fail {
        Ev ev = events.get(eventId);
        if (ev == null || !ev.chat.equals(chat) || !visible(me.id, ev)) throw new Fail(EVENT_INVALID, "Unknown or invalid ID of the event");
        boolean admin = chat.startsWith("g") && isAdmin(groups.get(Long.parseLong(chat.substring(1))), me.id);
        if (forAll && ev.sender != me.id && !admin) throw new Fail(PERMISSION_DENIED, "Permission denied");
        if (forAll) ev.deleted = true;
        else ev.hiddenFor.add(me.id);
        Change c = new Change(me);
        c.addEach(forAll ? members(chat) : List.of(me.id), U_EVENT_DELETED, v -> new Out().all(1, List.of(eventId)), 3);
        commit(c);
        return new Out().raw(R_EVENT_DELETED, c.mine.payload).raw(R_CONTAINER, c.myContainer);
    }

    private Out forward(Account me, String source, String target, List<Long> ids, List<Long> randomIds) throws Fail {
        canWrite(me, target);
        Change c = new Change(me);
        for (int i = 0; i < ids.size(); i++) {
            Ev original = events.get(ids.get(i));
            if (original == null || !original.chat.equals(source) || !visible(me.id, original)) {
                throw new Fail(EVENT_INVALID, "Unknown or invalid ID of the event");
            }
            Ev ev = newEvent(me, target, original.type);
            ev.randomId = i < randomIds.size() ? randomIds.get(i) : 0;
            ev.text = original.text;
            ev.runs = original.runs;
            ev.file = original.file;
            ev.category = original.category;
            ev.fwdFrom = original.fwdFrom != 0 ? original.fwdFrom : original.sender;
            ev.fwdSentAt = original.fwdSentAt != 0 ? original.fwdSentAt : original.sentAt;
            c.add(me.id, U_EVENT_ID, new Out().num(1, ev.id).num(2, ev.randomId), 0);
            publish(c, ev);
        }
        return container(c);
    }

    private Out edit(Account me, String chat, long eventId, String text, List<byte[]> runs) throws Fail, IOException {
        Ev ev = events.get(eventId);
        if (ev == null || !ev.chat.equals(chat) || !visible(me.id, ev)) throw new Fail(EVENT_INVALID, "Unknown or invalid ID of the event");
        if (ev.sender != me.id || ev.type != EVENT_MESSAGE) throw new Fail(PERMISSION_DENIED, "Permission denied");
        if (text.isBlank() && ev.file == null) throw new Fail(TEXT_INVALID, "Event text is invalid");
        ev.text = text;
        ev.runs = runs;
        ev.editedAt = System.currentTimeMillis();
        ev.category = category(ev);
        Change c = new Change(me);
        c.addEach(members(chat), U_EVENT_EDITED, v -> new Out().msg(1, eventOut(v, ev)), 2);
        refer(c, ev);
        commit(c);
        return new Out().raw(R_EVENT_EDITED, c.mine.payload);
    }

    private Ev newEvent(Account me, String chat, int type) {
        Ev ev = new Ev();
        ev.id = ++nextEvent;
        ev.sender = me.id;
        ev.chat = chat;
        ev.type = type;
        ev.sentAt = System.currentTimeMillis();
        events.put(ev.id, ev);
        chats.computeIfAbsent(chat, k -> new ArrayList<>()).add(ev);
        return ev;
    }

    /** Hands a new event to everyone in its chat; the chat comes back into the list of those who deleted it. */
    private void publish(Change c, Ev ev) {
        for (long member : members(ev.chat)) {
            View view = views.get(member + "/" + ev.chat);
            if (view != null) view.listed = true;
        }
        c.addEach(members(ev.chat), U_EVENT_NEW, v -> new Out().msg(1, eventOut(v, ev)), 2);
        refer(c, ev);
        refer(c, ev.chat);
    }

    /** A service event in a chat, e.g. "user added" in a group or "status updated" in a task's chat. */
    private void systemEvent(Change c, Account me, String chat, int actionField, Out action) {
        if (chat == null) return;
        Ev ev = newEvent(me, chat, EVENT_SYSTEM);
        ev.action = new Out().msg(actionField, action).bytes();
        publish(c, ev);
    }

    private void canWrite(Account me, String chat) throws Fail {
        if (chat.startsWith("u")) {
            for (long other : members(chat)) {
                if (other != me.id && accounts.get(other).blocked.contains(me.id)) throw new Fail(PERMISSION_DENIED, "Permission denied");
            }
        } else if (groups.get(Long.parseLong(chat.substring(1))).deleted) {
            throw new Fail(GROUP_NOT_FOUND, "Group not found");
        }
    }

    // ---- groups ----

    private Out createGroup(Account me, List<Long> memberIds, String title, long tagId) throws Fail {
        if (title.isBlank()) throw new Fail(TITLE_INVALID, "Title is invalid");
        for (long id : memberIds) user(id);
        if (tagId > 0) tag(me, tagId);
        Group g = newGroup(me, title.trim(), memberIds);
        if (tagId > 0) g.tags.add(tagId);
        Change c = new Change(me);
        groupChanged(c, g, g.members.keySet());
        systemEvent(c, me, "g" + g.id, 1, new Out());
        return container(c);
    }

    private Group newGroup(Account me, String title, Collection<Long> memberIds) {
        Group g = new Group();
        g.id = ++nextGroup;
        g.title = title;
        g.members.put(me.id, ROLE_ADMIN);
        memberIds.forEach(id -> g.members.putIfAbsent(id, ROLE_MEMBER));
        groups.put(g.id, g);
        return g;
    }

    private Out groupInfo(Account me, Group g) {
        List<Out> roles = new ArrayList<>(), users = new ArrayList<>();
        g.members.forEach((id, role) -> {
            roles.add(new Out().num(1, id).num(2, role));
            users.add(userOut(me, accounts.get(id)));
        });
        Out info = new Out().msg(1, groupOut(me, g)).all(2, roles).all(3, users).num(4, view(me.id, "g" + g.id).notify);
        if (g.invite != null) info.msg(5, new Out().str(1, inviteLink(g)));
        return new Out().msg(R_GROUPS_INFO, info);
    }

    private Out shareGroup(Account me, Group g, boolean shared) {
        g.shared = shared;
        Change c = new Change(me);
        groupChanged(c, g, g.members.keySet());
        systemEvent(c, me, "g" + g.id, 20, new Out().num(1, g.id).flag(2, shared));
        return container(c);
    }

    private Out addMember(Account me, Group g, Account user, boolean byLink) throws Fail {
        if (g.members.containsKey(user.id)) {
            if (byLink) return container(groupChanged(new Change(me), g, List.of(me.id)));
            throw new Fail(USER_ALREADY_ADDED, "User already added");
        }
        g.members.put(user.id, ROLE_MEMBER);
        Change c = new Change(me);
        groupChanged(c, g, g.members.keySet());
        if (byLink) systemEvent(c, me, "g" + g.id, 6, new Out().num(1, user.id));
        else systemEvent(c, me, "g" + g.id, 3, new Out().num(1, user.id));
        teamsChanged(c, g, user.id);
        return container(c);
    }

    private Out removeMember(Account me, Group g, long userId) throws Fail {
        if (!g.members.containsKey(userId)) throw new Fail(USER_NOT_FOUND, "User not found");
        if (userId != me.id && !isAdmin(g, me.id)) throw new Fail(PERMISSION_DENIED, "Permission denied");
        Change c = new Change(me);
        systemEvent(c, me, "g" + g.id, userId == me.id ? 4 : 5, new Out().num(1, userId));
        Set<Long> told = new LinkedHashSet<>(g.members.keySet());
        g.members.remove(userId);
        groupChanged(c, g, told);
        teamsChanged(c, g, userId);
        return container(c);
    }

    private Out retitle(Account me, Group g, String title) throws Fail {
        if (title.isBlank()) throw new Fail(TITLE_INVALID, "Title is invalid");
        g.title = title.trim();
        Change c = new Change(me);
        groupChanged(c, g, g.members.keySet());
        systemEvent(c, me, "g" + g.id, 9, new Out().str(1, g.title));
        return container(c);
    }

    private Out groupPhoto(Account me, Group g, long fileId) {
        g.photo = fileId;
        Change c = new Change(me);
        groupChanged(c, g, g.members.keySet());
        if (fileId == 0) systemEvent(c, me, "g" + g.id, 8, new Out());
        else systemEvent(c, me, "g" + g.id, 7, new Out().msg(1, imageOut(fileId)));
        return container(c);
    }

    private Out allAdmins(Account me, Group g, boolean enabled) {
        g.allAdmins = enabled;
        return container(groupChanged(new Change(me), g, g.members.keySet()));
    }

    private Out deleteGroup(Account me, Group g) {
        Change c = new Change(me);
        systemEvent(c, me, "g" + g.id, 2, new Out());
        g.deleted = true;
        return container(groupChanged(c, g, g.members.keySet()));
    }

    private Out setRole(Account me, Group g, long userId, int role) throws Fail {
        if (!g.members.containsKey(userId)) throw new Fail(USER_NOT_FOUND, "User not found");
        if (role != ROLE_ADMIN && role != ROLE_MEMBER) throw new Fail(PERMISSION_DENIED, "Permission denied");
        g.members.put(userId, role);
        Change c = new Change(me);
        List<Out> roles = new ArrayList<>();
        g.members.forEach((id, r) -> roles.add(new Out().num(1, id).num(2, r)));
        c.addEach(g.members.keySet(), U_GROUP_ROLES, v -> new Out().num(1, g.id).all(2, roles), 0);
        return container(groupChanged(c, g, g.members.keySet()));
    }

    private Out createInvite(Group g) {
        if (g.invite == null) g.invite = hex(12);
        return new Out().msg(R_INVITE, new Out().msg(1, new Out().str(1, inviteLink(g))));
    }

    private Out acceptInvite(Account me, String code) throws Fail {
        String hash = code.substring(code.lastIndexOf('/') + 1).trim();
        for (Group g : groups.values()) {
            if (!g.deleted && hash.equals(g.invite)) return addMember(me, g, me, true);
        }
        throw new Fail(INVITE_INVALID, "Invite link hash is invalid");
    }

    private static String inviteLink(Group g) {
        return "https://bririnix.com/invite/" + g.invite;
    }

    private Change groupChanged(Change c, Group g, Collection<Long> to) {
        c.addEach(to, U_GROUP_INFO, v -> new Out().num(1, g.id), 0);
        c.groups.add(g.id);
        c.users.addAll(g.members.keySet());
        return c;
    }

    /** A team's default group decides who sees the team's tag. */
    private void teamsChanged(Change c, Group g, long userId) {
        for (Tag t : tags.values()) {
            if (t.team && t.group == g.id) {
                c.add(userId, U_TAGS_LIST, new Out().all(1, tagsOut(accounts.get(userId), visibleTags(accounts.get(userId)))), 0);
                c.tags.add(t.id);
            }
        }
    }

    // ---- files ----

    private Out savePart(long fileId, long offset, byte[] data) throws Fail {
        if (fileId == 0 || offset < 0) throw new Fail(FILE_ID_INVALID, "File ID is invalid");
        byte[] part = data == null ? new byte[0] : data;
        if (offset + part.length > MAX_FILE) throw new Fail(FILE_TOO_LARGE, "The file is too large");
        byte[] file = files.getOrDefault(fileId, new byte[0]);
        if (file.length < offset + part.length) file = Arrays.copyOf(file, (int) (offset + part.length));
        System.arraycopy(part, 0, file, (int) offset, part.length);
        files.put(fileId, file);
        return bool(true);
    }

    private Out getFile(long fileId, long offset, long length) throws Fail {
        byte[] file = files.get(fileId);
        if (file == null) throw new Fail(FILE_NOT_FOUND, "File not found");
        int from = (int) Math.min(file.length, Math.max(0, offset));
        int to = (int) Math.min(file.length, length > 0 ? from + length : file.length);
        return new Out().msg(R_FILE, new Out().raw(1, Arrays.copyOfRange(file, from, to)));
    }

    /** An EventFileUnion made from the InEventFileUnion the app sends: a file, an image or a contact card. */
    private byte[] fileUnion(In in) throws Fail, IOException {
        if (in.has(1)) {
            In sent = in.msg(1);
            Out file = fileOut(sent.msg(4).num(1), sent.msg(4).str(2));
            if (sent.has(5)) file.msg(7, thumbOut(sent.msg(5).num(1)));
            return new Out().msg(5, new Out().msg(1, file).str(2, sent.str(6))).bytes();
        }
        if (in.has(3)) {
            In image = in.msg(3);
            return new Out().msg(6, new Out().msg(1, imageOut(image.msg(1).num(1))).str(2, image.str(2))).bytes();
        }
        if (in.has(2)) {
            In card = in.msg(2);
            Account user = byPhone(card.str(1));
            return new Out().msg(4, new Out().num(1, user == null ? 0 : user.id).str(2, card.str(1)).str(3, card.str(2))
                    .str(4, card.str(3))).bytes();
        }
        throw new Fail(FILE_UNSUPPORTED, "File type is not supported");
    }

    private Out fileOut(long fileId, String name) {
        String mime = URLConnection.guessContentTypeFromName(name);
        return new Out().num(1, fileId).str(2, name).num(3, fileType(name, mime)).num(4, files.getOrDefault(fileId, new byte[0]).length)
                .str(5, mime == null ? "application/octet-stream" : mime);
    }

    /** FileBinary 1, FileImage 2, FileDocument 3, FileMedia 4. */
    private static int fileType(String name, String mime) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (mime != null && mime.startsWith("image/")) return 2;
        if (mime != null && (mime.startsWith("audio/") || mime.startsWith("video/"))
                || lower.matches(".*\\.(mp4|mov|mkv|webm|avi|mp3|m4a|ogg|wav|aac)")) return 4;
        if (lower.matches(".*\\.(pdf|docx?|xlsx?|pptx?|txt|rtf|odt|ods|csv)")) return 3;
        return 1;
    }

    /** The search category bits of SharedFilesFragment.EventFilter: binary 1, image 2, document 4, media 8, url 16. */
    private static int category(Ev ev) throws IOException {
        int bits = ev.text.matches("(?s).*\\bhttps?://.*") ? 16 : 0;
        for (byte[] run : ev.runs) if (In.of(run).num(3) == 3) bits |= 16;
        if (ev.file != null) {
            In union = In.of(ev.file);
            if (union.has(6)) bits |= 2;
            if (union.has(5)) bits |= 1 << (union.msg(5).msg(1).num(3) - 1);
        }
        return bits;
    }

    // ---- tags and teams ----

    private Out createTag(Account me, String name, boolean team) throws Fail {
        if (name.isBlank()) throw new Fail(TAGNAME_INVALID, "Team name is invalid");
        for (Tag t : visibleTags(me)) {
            if (t.name.equalsIgnoreCase(name.trim()) && t.team == team) throw new Fail(TAGNAME_USED, "Tag name is already used");
        }
        Tag t = new Tag();
        t.id = ++nextTag;
        t.owner = me.id;
        t.name = name.trim();
        t.team = team;
        tags.put(t.id, t);
        Change c = new Change(me);
        c.tags.add(t.id);
        if (team) {
            Group g = newGroup(me, t.name, List.of());
            g.tags.add(t.id);
            t.group = g.id;
            g.invite = hex(12); // a team starts with an invite link, which onboarding shares
            groupChanged(c, g, g.members.keySet());
            systemEvent(c, me, "g" + g.id, 1, new Out());
        }
        c.add(me.id, U_TAGS_LIST, new Out().all(1, tagsOut(me, visibleTags(me))), 0);
        Out container = container(c);
        return team ? container : tagsOut(me);
    }

    /** teams/createStatus: a task status of the team, listed with its hub. */
    private Out createStatus(Account me, Tag t, String name) throws Fail {
        if (!t.team) throw new Fail(TAG_INVALID, "Unknown or invalid ID of the tag");
        if (name.isBlank()) throw new Fail(TITLE_INVALID, "Title is invalid");
        t.statuses.put(++nextStatus, name.trim());
        tagsChanged(me, t);
        return tagsOut(me);
    }

    private Out renameTag(Account me, Tag t, String name) throws Fail {
        if (name.isBlank()) throw new Fail(TAGNAME_INVALID, "Team name is invalid");
        t.name = name.trim();
        tagsChanged(me, t);
        return tagsOut(me);
    }

    private Out deleteTag(Account me, Tag t, boolean team) throws Fail {
        if (team != t.team) throw new Fail(TAG_INVALID, "Unknown or invalid ID of the tag");
        Collection<Long> seeing = tagUsers(t);
        t.deleted = true;
        Change c = tagsChanged(me, t, seeing);
        if (team) {
            Group g = groups.get(t.group);
            systemEvent(c, me, "g" + g.id, 2, new Out());
            g.deleted = true;
            groupChanged(c, g, g.members.keySet());
        }
        Out container = container(c);
        return team ? container : tagsOut(me);
    }

    private Change tagsChanged(Account me, Tag t) {
        Change c = tagsChanged(me, t, tagUsers(t));
        commit(c);
        return c;
    }

    private Change tagsChanged(Account me, Tag t, Collection<Long> to) {
        Change c = new Change(me);
        c.addEach(to, U_TAGS_LIST, v -> new Out().all(1, tagsOut(accounts.get(v), visibleTags(accounts.get(v)))), 0);
        c.tags.add(t.id);
        return c;
    }

    private Out moveTag(Account me, Tag t, In position) throws IOException {
        List<Long> order = me.tagOrder;
        visibleTags(me).forEach(tag -> { if (!order.contains(tag.id)) order.add(tag.id); });
        place(order, t.id, position);
        Change c = new Change(me);
        c.add(me.id, U_TAG_MOVED, new Out().num(1, t.id).msg(2, positionOut(position)), 0);
        commit(c);
        return bool(true);
    }

    /** Tags on a task (version, when not -1), or on the peer: a group's tags are shared, a user's are the tagger's own. */
    private Out setTags(Account me, In r) throws Fail, IOException {
        Set<Long> tagIds = new LinkedHashSet<>();
        for (long id : r.nums(3)) tagIds.add(tag(me, id).id);
        long taskId = r.num(2);
        if (taskId > 0) {
            Task t = task(me, taskId);
            t.tags.clear();
            t.tags.addAll(tagIds);
            return container(taskChanged(new Change(me), t, U_TASK_UPDATED));
        }
        if (!r.has(1)) throw new Fail(PEER_INVALID, "Unknown or invalid peer");
        String chat = chatOf(me, r.msg(1));
        Change c = new Change(me);
        if (chat.startsWith("g")) {
            Group g = groups.get(Long.parseLong(chat.substring(1)));
            g.tags.clear();
            g.tags.addAll(tagIds);
            groupChanged(c, g, g.members.keySet());
            c.addEach(g.members.keySet(), U_PEER_TAGS, v -> new Out().msg(1, peerOut(v, chat)), 0);
        } else {
            long other = members(chat).stream().filter(id -> id != me.id).findFirst().orElse(me.id);
            me.userTags.put(other, tagIds);
            c.users.add(other);
            c.add(me.id, U_PEER_TAGS, new Out().msg(1, peerOut(me.id, chat)), 0);
        }
        c.tags.addAll(tagIds);
        return container(c);
    }

    private List<Tag> visibleTags(Account me) {
        List<Tag> list = new ArrayList<>();
        for (Tag t : tags.values()) if (tagUsers(t).contains(me.id)) list.add(t);
        list.sort(Comparator.comparingInt(t -> me.tagOrder.contains(t.id) ? me.tagOrder.indexOf(t.id) : Integer.MAX_VALUE));
        return list;
    }

    private Collection<Long> tagUsers(Tag t) {
        if (t.deleted) return List.of();
        return t.team ? groups.get(t.group).members.keySet() : List.of(t.owner);
    }

    private Out tagsOut(Account me) {
        return new Out().msg(R_TAGS, new Out().all(1, tagsOut(me, visibleTags(me))));
    }

    // ---- tasks ----

    private Out createTask(Account me, In r) throws Fail, IOException {
        Task t = new Task();
        t.chat = r.has(2) ? chatOf(me, r.msg(2)) : null;
        long source = r.num(1);
        Ev ev = events.get(source);
        if (source > 0 && (ev == null || !visible(me.id, ev))) throw new Fail(EVENT_INVALID, "Unknown or invalid ID of the event");
        t.title = !r.str(3).isBlank() ? r.str(3).trim() : ev == null ? "" : !ev.text.isBlank() || ev.file == null ? ev.text
                : In.of(ev.file).has(5) ? In.of(ev.file).msg(5).msg(1).str(2) // a file's task: its name
                : In.of(ev.file).has(6) ? In.of(ev.file).msg(6).str(2) : ""; // a photo's: its caption
        if (t.title.isBlank()) throw new Fail(TITLE_INVALID, "Title is invalid");
        for (long id : r.nums(4)) t.tags.add(tag(me, id).id);
        t.id = ++nextTask;
        t.creator = me.id;
        t.users.add(me.id);
        t.created = t.updated = System.currentTimeMillis() / 1000;
        t.start = r.num(5);
        t.end = r.num(6);
        t.details = r.str(7);
        t.checklist = r.raw(8);
        if (ev != null && ev.file != null) t.files.put(fileIdOf(ev.file), ev.file);
        tasks.put(t.id, t);
        for (long user : taskUsers(t)) accounts.get(user).taskOrder.add(0, t.id);
        commit(taskChanged(new Change(me), t, U_TASK_CREATED));
        return new Out().msg(R_TASK, new Out().msg(1, taskOut(me.id, t)));
    }

    private Out deleteTask(Account me, Task t) throws Fail {
        if (t.creator != me.id) throw new Fail(PERMISSION_DENIED, "Permission denied");
        Collection<Long> told = taskUsers(t);
        tasks.remove(t.id);
        Change c = new Change(me);
        c.addEach(told, U_TASK_DELETED, v -> new Out().num(1, t.id), 0);
        commit(c);
        return bool(true);
    }

    private Out tasksList(Account me, long hubId, int state, long offset, long limit) {
        List<Task> list = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (!taskUsers(t).contains(me.id) || state != 0 && t.state != state) continue;
            Tag hub = tags.get(hubId);
            if (hubId > 0 && !t.tags.contains(hubId) && !(hub != null && hub.team && ("g" + hub.group).equals(t.chat))) continue;
            list.add(t);
        }
        list.sort(Comparator.comparingInt((Task t) -> me.taskOrder.contains(t.id) ? me.taskOrder.indexOf(t.id) : Integer.MAX_VALUE)
                .thenComparing(t -> -t.id));
        List<Out> out = new ArrayList<>();
        list.stream().skip(Math.max(0, offset)).limit(limit > 0 ? limit : Long.MAX_VALUE).forEach(t -> out.add(taskOut(me.id, t)));
        Out page = new Out().all(1, out).all(2, tagsOut(me, visibleTags(me))).num(3, offset).num(4, limit).num(5, me.taskSort);
        return new Out().msg(R_TASKS, page);
    }

    private Out moveTask(Account me, Task t, In position) throws IOException {
        for (Task other : tasks.values()) {
            if (taskUsers(other).contains(me.id) && !me.taskOrder.contains(other.id)) me.taskOrder.add(other.id);
        }
        int index = place(me.taskOrder, t.id, position);
        Change c = new Change(me);
        c.add(me.id, U_TASK_MOVED, new Out().num(1, t.id).msg(2, positionOut(position)).num(3, index), 0);
        commit(c);
        return bool(true);
    }

    private Out switchSort(Account me, int sort) {
        me.taskSort = sort;
        Change c = new Change(me);
        c.add(me.id, U_TASKS_SORT, new Out().num(2, sort), 0);
        commit(c);
        return bool(true);
    }

    /** The task changes that answer with the task's updates (most in an UpdateContainer). */
    private Out taskChange(int op, In r, Account me, Task t) throws Fail, IOException {
        Change c = new Change(me);
        switch (op) {
            case 141: // tasks/addUser
            case 177: { // tasks/addAssignee
                Account user = user(r.num(2));
                t.users.add(user.id);
                if (op == 177) {
                    t.assignee = user.id;
                    systemEvent(c, me, t.chat, 34, new Out().num(1, user.id));
                } else {
                    systemEvent(c, me, t.chat, 10, new Out().all(1, List.of(user.id)));
                    // a task's users are its own and its group's members: the user joins both
                    Group g = t.chat != null && t.chat.startsWith("g") ? groups.get(Long.parseLong(t.chat.substring(1))) : null;
                    if (g != null && g.members.putIfAbsent(user.id, ROLE_MEMBER) == null) groupChanged(c, g, g.members.keySet());
                }
                c.users.add(user.id);
                break;
            }
            case 178: // tasks/revokeAssignee
                systemEvent(c, me, t.chat, 35, new Out().num(1, t.assignee));
                t.assignee = 0;
                break;
            case 144: { // tasks/deleteUser
                long userId = r.num(2);
                // a task's users are its own and its group's members: the user leaves both
                Group g = t.chat != null && t.chat.startsWith("g") ? groups.get(Long.parseLong(t.chat.substring(1))) : null;
                boolean inGroup = g != null && g.members.containsKey(userId);
                if (!t.users.contains(userId) && !inGroup) throw new Fail(USER_NOT_FOUND, "User not found");
                if (userId != me.id && t.creator != me.id) throw new Fail(PERMISSION_DENIED, "Permission denied");
                c.addEach(List.of(userId), U_TASK_DELETED, v -> new Out().num(1, t.id), 0);
                t.users.remove(userId);
                if (t.assignee == userId) t.assignee = 0;
                if (userId == me.id) systemEvent(c, me, t.chat, 13, new Out());
                else systemEvent(c, me, t.chat, 14, new Out().num(1, userId));
                if (inGroup) {
                    Set<Long> told = new LinkedHashSet<>(g.members.keySet());
                    g.members.remove(userId);
                    groupChanged(c, g, told);
                    teamsChanged(c, g, userId);
                }
                break;
            }
            case 148: { // tasks/update
                int state = (int) r.num(2);
                if (state == TASK_ACTIVE || state == TASK_DONE) {
                    if (state != t.state) systemEvent(c, me, t.chat, 15, new Out().num(1, state));
                    t.state = state;
                }
                if (r.has(4)) t.notes = r.msg(4).str(1);
                break;
            }
            case 174: // tasks/updatePublicTitle
                if (r.str(2).isBlank()) throw new Fail(TITLE_INVALID, "Title is invalid");
                t.title = r.str(2).trim();
                systemEvent(c, me, t.chat, 18, new Out().str(1, t.title));
                break;
            case 170: { // tasks/attachFile
                byte[] file = fileUnion(r.msg(2));
                t.files.put(fileIdOf(file), file);
                systemEvent(c, me, t.chat, 16, new Out().raw(1, file));
                break;
            }
            case 171: { // tasks/detachFile
                byte[] file = t.files.remove(r.num(2));
                if (file == null) throw new Fail(FILE_NOT_FOUND, "File not found");
                systemEvent(c, me, t.chat, 17, new Out().raw(1, file));
                break;
            }
            case 172: // tasks/updateDueDate
                t.due = r.has(2) ? r.msg(2).num(1) * 1000 : 0;
                t.dueOffset = r.num(3);
                systemEvent(c, me, t.chat, 19, new Out().time(1, t.due));
                break;
            case 173: // tasks/updateStatus
                t.status = r.num(2);
                systemEvent(c, me, t.chat, 36, new Out().num(1, t.status));
                break;
            case 176: // tasks/updateDetails
                t.details = r.str(2);
                systemEvent(c, me, t.chat, 31, new Out().str(1, t.details));
                break;
            case 175: // tasks/updateChecklist
                t.checklist = r.raw(2);
                break;
            default:
                throw new Fail(ACTION_NOT_FOUND, "Action not found");
        }
        t.updated = System.currentTimeMillis() / 1000;
        taskChanged(c, t, U_TASK_UPDATED);
        Out answer = container(c);
        // tasks/updatePublicTitle and tasks/updateDueDate are read as one Update, the others as a container
        if (op == 174 || op == 172) {
            Item mine = c.items.get(me.id).stream().filter(i -> i.field == U_TASK_UPDATED).findFirst().orElseThrow();
            return new Out().raw(R_TASK_UPDATED, mine.payload);
        }
        return answer;
    }

    private Change taskChanged(Change c, Task t, int field) {
        c.addEach(taskUsers(t), field, v -> new Out().msg(1, taskOut(v, t)), 0);
        c.users.addAll(taskUsers(t));
        c.tags.addAll(t.tags);
        if (t.chat != null) refer(c, t.chat);
        return c;
    }

    private Collection<Long> taskUsers(Task t) {
        Set<Long> users = new LinkedHashSet<>(t.users);
        if (t.assignee != 0) users.add(t.assignee);
        if (t.chat != null) users.addAll(members(t.chat));
        return users;
    }

    private static long fileIdOf(byte[] union) throws IOException {
        In in = In.of(union);
        return in.has(5) ? in.msg(5).msg(1).num(1) : in.has(6) ? in.msg(6).msg(1).num(1) : in.msg(4).num(1);
    }

    // ---- lookups ----

    private Account user(long id) throws Fail {
        Account account = accounts.get(id);
        if (account == null) throw new Fail(USER_NOT_FOUND, "User not found");
        return account;
    }

    private Group memberGroup(Account me, long id) throws Fail {
        Group g = groups.get(id);
        if (g == null || g.deleted) throw new Fail(GROUP_NOT_FOUND, "Group not found");
        if (!g.members.containsKey(me.id)) throw new Fail(PERMISSION_DENIED, "Permission denied");
        return g;
    }

    private Group adminGroup(Account me, long id) throws Fail {
        Group g = memberGroup(me, id);
        if (!isAdmin(g, me.id)) throw new Fail(PERMISSION_DENIED, "Permission denied");
        return g;
    }

    private static boolean isAdmin(Group g, long userId) {
        Integer role = g.members.get(userId);
        return role != null && (role == ROLE_ADMIN || g.allAdmins);
    }

    private Tag tag(Account me, long id) throws Fail {
        Tag t = tags.get(id);
        if (t == null || !tagUsers(t).contains(me.id)) throw new Fail(TAG_INVALID, "Unknown or invalid ID of the tag");
        return t;
    }

    private Tag ownTag(Account me, long id) throws Fail {
        Tag t = tag(me, id);
        if (t.owner != me.id) throw new Fail(PERMISSION_DENIED, "Permission denied");
        return t;
    }

    private Task task(Account me, long id) throws Fail {
        Task t = tasks.get(id);
        if (t == null || !taskUsers(t).contains(me.id)) throw new Fail(ACTION_NOT_FOUND, "Action not found");
        return t;
    }

    /** The account that signed up with this phone or email (not a number only imported). */
    private Account accountOf(String phone, String email) {
        Account a = !email.isEmpty() ? byEmail(email) : byPhone(phone);
        return a == null || a.signedUp ? a : null;
    }

    private Account byPhone(String phone) {
        String digits = digits(phone);
        if (digits.isEmpty()) return null;
        for (Account a : accounts.values()) if (digits(a.phone).equals(digits)) return a;
        return null;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    /** Who hears of a user's name, photo and status: the user, those who have them as a contact, and chat partners. */
    private Collection<Long> audience(Account me) {
        Set<Long> to = new LinkedHashSet<>();
        to.add(me.id);
        for (Account a : accounts.values()) if (a.contacts.contains(me.id)) to.add(a.id);
        for (String chat : chatKeys()) if (members(chat).contains(me.id)) to.addAll(members(chat));
        return to;
    }

    // ---- chats: keys "u<low>:<high>" for two users, "g<id>" for a group ----

    private String chatOf(Account me, In peer) throws Fail {
        long id = peer.num(1);
        if (peer.num(2) == PEER_USER && accounts.containsKey(id)) return userChat(me.id, id);
        if (peer.num(2) == PEER_GROUP) {
            Group g = groups.get(id);
            if (g != null && g.members.containsKey(me.id)) return "g" + id;
        }
        throw new Fail(PEER_INVALID, "Unknown or invalid peer");
    }

    /** As chatOf; the chat of a group the user has left stays on their side (its view), and they may delete it. */
    private String chatOrLeftGroup(Account me, In peer) throws Fail {
        String chat = "g" + peer.num(1);
        if (peer.num(2) == PEER_GROUP && groups.containsKey(peer.num(1)) && views.containsKey(me.id + "/" + chat)) return chat;
        return chatOf(me, peer);
    }

    private static String userChat(long a, long b) {
        return "u" + Math.min(a, b) + ":" + Math.max(a, b);
    }

    private List<Long> members(String chat) {
        if (chat.startsWith("g")) return new ArrayList<>(groups.get(Long.parseLong(chat.substring(1))).members.keySet());
        String[] ids = chat.substring(1).split(":");
        long a = Long.parseLong(ids[0]), b = Long.parseLong(ids[1]);
        return a == b ? List.of(a) : List.of(a, b);
    }

    private Set<String> chatKeys() {
        Set<String> keys = new LinkedHashSet<>(chats.keySet());
        for (Group g : groups.values()) if (!g.deleted) keys.add("g" + g.id);
        for (String key : views.keySet()) keys.add(key.substring(key.indexOf('/') + 1));
        return keys;
    }

    private View view(long user, String chat) {
        return views.computeIfAbsent(user + "/" + chat, k -> new View());
    }

    private boolean visible(long viewer, Ev ev) {
        View view = views.get(viewer + "/" + ev.chat);
        return !ev.deleted && !ev.hiddenFor.contains(viewer) && (view == null || ev.id > view.cleared)
                && members(ev.chat).contains(viewer);
    }

    private List<Ev> visible(Account me, List<Long> ids) {
        List<Ev> list = new ArrayList<>();
        for (long id : ids) {
            Ev ev = events.get(id);
            if (ev != null && visible(me.id, ev)) list.add(ev);
        }
        return list;
    }

    private Ev lastVisible(long viewer, String chat) {
        List<Ev> list = chats.getOrDefault(chat, List.of());
        for (int i = list.size() - 1; i >= 0; i--) if (visible(viewer, list.get(i))) return list.get(i);
        return null;
    }

    private long chatDate(long viewer, String chat) {
        Ev last = lastVisible(viewer, chat);
        View view = views.get(viewer + "/" + chat);
        return Math.max(last == null ? 0 : last.sentAt, view == null || view.draft == null ? 0 : 1);
    }

    private void refer(Change c, String chat) {
        if (chat.startsWith("g")) c.groups.add(Long.parseLong(chat.substring(1)));
        c.users.addAll(members(chat));
    }

    private void refer(Change c, Ev ev) {
        c.users.add(ev.sender);
        if (ev.fwdFrom != 0) c.users.add(ev.fwdFrom);
        try {
            if (ev.action != null) {
                In action = In.of(ev.action);
                for (int field : action.present()) {
                    // the actions that name users: added 3, left 4, removed 5, joined by link 6, invited 10,
                    // assignee added 34 and revoked 35
                    if (field == 10) c.users.addAll(action.msg(field).nums(1));
                    else if (List.of(3, 4, 5, 6, 34, 35).contains(field)) c.users.add(action.msg(field).num(1));
                }
            }
        } catch (IOException ignored) {
            // an action is always written here, so it reads back
        }
    }

    // ---- messages written for one viewer ----

    private Out userOut(Account viewer, Account u) {
        boolean contact = viewer.contacts.contains(u.id);
        // An account that signed up is a verified user (32); an imported number without one is not.
        long flags = (u == viewer ? 2 : 0) | (contact ? 4 : 0) | (contact && u.contacts.contains(viewer.id) ? 8 : 0)
                | (u.signedUp ? 32 : 0);
        String[] name = viewer.names.getOrDefault(u.id, new String[] {u.firstName, u.lastName});
        return new Out().num(1, u.id).num(2, flags).str(3, u.phone).str(4, name[0]).str(5, name[1]).str(6, u.username)
                .msg(7, u.photo == 0 ? null : imageOut(u.photo)).msg(8, statusOut(u))
                .all(9, userTags(viewer, u)).str(10, String.valueOf(u.id)).str(12, u.email);
    }

    /** The hubs [viewer] put [u] in, and the team hubs whose group has both of them (a team hub's contacts are its team). */
    private Set<Long> userTags(Account viewer, Account u) {
        Set<Long> ids = new LinkedHashSet<>(viewer.userTags.getOrDefault(u.id, Set.of()));
        for (Tag t : tags.values()) {
            Group g = t.team && !t.deleted ? groups.get(t.group) : null;
            if (g != null && g.members.containsKey(viewer.id) && g.members.containsKey(u.id)) ids.add(t.id);
        }
        return ids;
    }

    private List<Out> usersOut(Account viewer, Collection<Long> ids) {
        List<Out> out = new ArrayList<>();
        for (long id : ids) if (accounts.containsKey(id)) out.add(userOut(viewer, accounts.get(id)));
        return out;
    }

    /** UserStatus: online 1, offline 2, recently 3, last week 4, last month 5; with the time last seen. */
    private static Out statusOut(Account u) {
        long ago = System.currentTimeMillis() - u.seenAt;
        int type = u.online ? 1 : ago < 3 * 86_400_000L ? 2 : ago < 7 * 86_400_000L ? 3 : ago < 30 * 86_400_000L ? 4 : 5;
        return new Out().num(1, type).time(2, u.seenAt);
    }

    private Out imageOut(long fileId) {
        return new Out().num(1, fileId).msg(2, thumbOut(fileId));
    }

    private Out thumbOut(long fileId) {
        return new Out().num(1, fileId).num(4, files.getOrDefault(fileId, new byte[0]).length);
    }

    /** Group flags: all admins 1, the viewer is an admin 2, hidden 4, shared with the team 8. */
    private Out groupOut(Account viewer, Group g) {
        long flags = (g.allAdmins ? 1 : 0) | (isAdmin(g, viewer.id) ? 2 : 0) | (g.shared ? 8 : 0);
        return new Out().num(1, g.id).str(2, g.title).num(3, flags).msg(4, g.photo == 0 ? null : imageOut(g.photo))
                .all(5, g.tags).num(7, g.members.size());
    }

    private List<Out> groupsOut(Account viewer, Collection<Long> ids) {
        List<Out> out = new ArrayList<>();
        for (long id : ids) if (groups.containsKey(id)) out.add(groupOut(viewer, groups.get(id)));
        return out;
    }

    /** Tag (hub): id, name, flags (team 1), the team's default group, no inbox email, a team's task statuses (6). */
    private List<Out> tagsOut(Account viewer, Collection<?> tagsOrIds) {
        List<Out> out = new ArrayList<>();
        for (Object o : tagsOrIds) {
            Tag t = o instanceof Tag ? (Tag) o : tags.get((Long) o);
            if (t == null || !tagUsers(t).contains(viewer.id)) continue;
            List<Out> statuses = new ArrayList<>();
            t.statuses.forEach((id, name) -> statuses.add(new Out().num(1, id).str(2, name)));
            out.add(new Out().num(1, t.id).str(2, t.name).num(3, t.team ? 1 : 0).num(4, t.group)
                    .all(6, statuses).num(7, viewer.tagOrder.indexOf(t.id) + 1));
        }
        return out;
    }

    private static Out peerOut(long viewer, String chat) {
        if (chat.startsWith("g")) return new Out().num(1, Long.parseLong(chat.substring(1))).num(2, PEER_GROUP);
        String[] ids = chat.substring(1).split(":");
        long a = Long.parseLong(ids[0]), b = Long.parseLong(ids[1]);
        return new Out().num(1, a == viewer ? b : a).num(2, PEER_USER);
    }

    /**
     * Event, as model/mapper/EventMapper reads it: 1 id, 2 type, 3 sender id, 4 reply-to id, 5 peer, 6 sent at,
     * 7 text, 8 runs, 9 forwarded-from peer, 10 edited at, 11 forwarded sent at, 12 bot id, 13 file, 14 action,
     * 16 flags (forwarded 1, runs 2, read 4, media 8).
     */
    private Out eventOut(long viewer, Ev ev) {
        boolean read = false;
        for (long member : members(ev.chat)) {
            View view = views.get(member + "/" + ev.chat);
            if (member != ev.sender && view != null && view.read >= ev.id) read = true;
        }
        byte[] file = ev.file != null ? ev.file : webpage(ev);
        long flags = (ev.fwdFrom != 0 ? 1 : 0) | (ev.runs.isEmpty() ? 0 : 2) | (read ? 4 : 0) | (file != null ? 8 : 0);
        Out out = new Out().num(1, ev.id).num(2, ev.type).num(3, ev.sender).num(4, ev.replyTo).msg(5, peerOut(viewer, ev.chat))
                .time(6, ev.sentAt).str(7, ev.text).all(8, ev.runs);
        if (ev.fwdFrom != 0) out.msg(9, new Out().num(1, ev.fwdFrom).num(2, PEER_USER));
        out.time(10, ev.editedAt).time(11, ev.fwdSentAt);
        if (file != null) out.raw(13, file);
        if (ev.action != null) out.raw(14, ev.action);
        return out.num(16, flags);
    }

    private Out eventsOut(Account me, List<Ev> list) {
        Change refs = new Change(me);
        List<Out> out = new ArrayList<>();
        long newest = 0;
        for (Ev ev : list) {
            out.add(eventOut(me.id, ev));
            refer(refs, ev);
            refer(refs, ev.chat);
            Ev last = lastVisible(me.id, ev.chat);
            newest = Math.max(newest, last == null ? 0 : last.id);
        }
        Out page = new Out().all(1, out).all(2, usersOut(me, refs.users)).all(3, groupsOut(me, refs.groups))
                .all(4, tagsOut(me, refs.tags)).num(5, newest);
        return new Out().msg(R_EVENTS, page);
    }

    /** Chat: peer, the other user's id, last activity (ms), unread count, draft, notify mode, flags (archived 2). */
    private Out chatOut(long viewer, String chat) {
        View view = view(viewer, chat);
        int unread = 0;
        for (Ev ev : chats.getOrDefault(chat, List.of())) if (ev.id > view.read && ev.sender != viewer && visible(viewer, ev)) unread++;
        long other = chat.startsWith("u") ? members(chat).stream().filter(id -> id != viewer).findFirst().orElse(viewer) : 0;
        return new Out().msg(1, peerOut(viewer, chat)).num(2, other).num(3, chatDate(viewer, chat)).num(4, unread)
                .msg(5, view.draft).num(6, view.notify).num(7, view.archived ? 2 : 0);
    }

    /**
     * Task, as model/mapper/TaskMapper reads it: 1 id, 2 state, 3 public title, 4 created, 5 peer, 6 details,
     * 7 tag ids, 8 checklist, 9 assignee, 11 group id, 12 reminder offset, 13 status, 14 files, 15 due date, 16 notes.
     */
    private Out taskOut(long viewer, Task t) {
        Out out = new Out().num(1, t.id).num(2, t.state).str(3, t.title).num(4, t.created);
        if (t.chat != null) out.msg(5, peerOut(viewer, t.chat));
        out.str(6, t.details).all(7, t.tags);
        if (t.checklist != null) out.raw(8, t.checklist);
        out.num(9, t.assignee).num(11, t.chat != null && t.chat.startsWith("g") ? Long.parseLong(t.chat.substring(1)) : 0)
                .num(12, t.dueOffset).num(13, t.status).all(14, t.files.values()).time(15, t.due).str(16, t.notes);
        return out;
    }

    private static Out stateOut(long seq, long at) {
        return new Out().num(1, seq).time(2, at);
    }

    /** Position: type (after 1, before 2, top 3, bottom 4) and the id it is placed against. */
    private static Out positionOut(In position) {
        return new Out().num(1, position.num(1)).num(2, position.num(2));
    }

    /** Moves id within order to the position; gives its new index. */
    private static int place(List<Long> order, long id, In position) {
        order.remove(id);
        int at = order.indexOf(position.num(2));
        int index = switch ((int) position.num(1)) {
            case 1 -> at < 0 ? order.size() : at + 1;
            case 2 -> at < 0 ? 0 : at;
            case 3 -> 0;
            default -> order.size();
        };
        order.add(index, id);
        return index;
    }

    private static Out bool(boolean value) {
        return new Out().msg(R_BOOL, new Out().flag(1, value));
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private static String normalPhone(String phone) throws Fail {
        String digits = digits(phone);
        if (digits.length() < 5 || digits.length() > 15 || !phone.trim().matches("\\+?[\\d\\s()-]+")) {
            throw new Fail(PHONE_INVALID, "Invalid phone number");
        }
        return "+" + digits;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /**
     * The server finds in a text what the app's own parser (MentionParser.findRuns) finds, as the app sends no link
     * runs: web addresses, phone numbers in international form and e-mail addresses, a url run each, in UTF-8 bytes.
     */
    private static List<byte[]> linkRuns(String text) {
        List<int[]> found = new ArrayList<>();
        java.util.regex.Matcher m = LINK.matcher(text);
        while (m.find()) found.add(new int[] {m.start(1), m.end(1)});
        for (com.google.i18n.phonenumbers.PhoneNumberMatch number : com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
                .findNumbers(text, null, com.google.i18n.phonenumbers.PhoneNumberUtil.Leniency.POSSIBLE, Long.MAX_VALUE)) {
            found.add(new int[] {number.start(), number.end()});
        }
        for (m = EMAIL.matcher(text); m.find(); ) found.add(new int[] {m.start(), m.end()});
        List<byte[]> out = new ArrayList<>();
        for (int[] at : found) {
            int from = text.substring(0, at[0]).getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
            int length = text.substring(at[0], at[1]).getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
            out.add(new Out().num(1, from).num(2, length).num(3, 3).bytes());
        }
        return out;
    }

    /**
     * A message's preview of the first link in its text, as EventFileUnion's webpage (7: 1 Webpage: 1 id, 2 status,
     * 5 url). The stand-in fetches no page, so the status is WebpageEmpty (3) and the page has no title or image.
     */
    private static byte[] webpage(Ev ev) {
        java.util.regex.Matcher m = LINK.matcher(ev.text);
        if (ev.type != EVENT_MESSAGE || !m.find()) return null;
        return new Out().msg(7, new Out().msg(1, new Out().num(1, ev.id).num(2, 3).str(5, m.group(1)))).bytes();
    }

    private static final java.util.regex.Pattern LINK =
            java.util.regex.Pattern.compile("(?:^|[\\s(])((?:https?://)?[\\w-]+(?:\\.[\\w-]+)*\\.[a-zA-Z]{2,}(?:/[^\\s)]*)?)");

    /** An e-mail address, by the rule of the app's parser (android.util.Patterns.EMAIL_ADDRESS). */
    private static final java.util.regex.Pattern EMAIL = java.util.regex.Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
