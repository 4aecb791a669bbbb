// The accessor interface that Realm's annotation processor generates for com.bririnix.android.data.Event,
// which Event implements, written out as the other generated classes are. The Realm stand-in in stubs/
// reads and writes fields directly and never calls these accessors.
package io.realm;

import com.bririnix.android.data.Event;
import com.bririnix.android.data.Flags;
import com.bririnix.android.data.Media;
import com.bririnix.android.data.Peer;
import com.bririnix.android.data.ServiceAction;
import com.bririnix.android.data.Task;
import com.bririnix.android.data.User;

import java.util.Date;

/**
 * Accessors for the persisted fields of Event, named in Realm's realmGet$ and realmSet$ form.
 * Every field has one getter and one setter of the same type, listed alphabetically, getters
 * first.
 */
public interface com_bririnix_android_data_EventRealmProxyInterface {
    ServiceAction realmGet$action();
    boolean realmGet$areDatesEqual();
    long realmGet$botId();
    Date realmGet$createdAt();
    Date realmGet$editedAt();
    /**
     * Like the other long, int and boolean accessors, this value is a primitive and can never be
     * null, unlike the Date, String and object-typed ones.
     */
    int realmGet$eventStateOrdinal();
    Flags realmGet$flags();
    long realmGet$fwdId();
    Peer realmGet$fwdPeer();
    User realmGet$fwdSender();
    Peer realmGet$fwdSenderPeer();
    Date realmGet$fwdSentAt();
    long realmGet$id();
    Media realmGet$media();
    Peer realmGet$peer();
    long realmGet$randomId();
    /**
     * The type refers to itself here, so one event can link to another event object as well as
     * carrying the plain long replyToId.
     */
    Event realmGet$replyEvent();
    long realmGet$replyToId();
    /**
     * RealmList is used as a raw type, so the compiler checks no element type for runs, on reads
     * or on writes.
     */
    RealmList realmGet$runs();
    boolean realmGet$seen();
    User realmGet$sender();
    long realmGet$senderId();
    Date realmGet$sentAt();
    Task realmGet$task();
    String realmGet$text();
    String realmGet$type();
    String realmGet$uniqueId();
    /**
     * The setters mirror the getters above one for one, in the same order and with the same types.
     */
    void realmSet$action(ServiceAction action);
    void realmSet$areDatesEqual(boolean areDatesEqual);
    void realmSet$botId(long botId);
    void realmSet$createdAt(Date createdAt);
    void realmSet$editedAt(Date editedAt);
    void realmSet$eventStateOrdinal(int eventStateOrdinal);
    void realmSet$flags(Flags flags);
    void realmSet$fwdId(long fwdId);
    void realmSet$fwdPeer(Peer fwdPeer);
    void realmSet$fwdSender(User fwdSender);
    void realmSet$fwdSenderPeer(Peer fwdSenderPeer);
    void realmSet$fwdSentAt(Date fwdSentAt);
    void realmSet$id(long id);
    void realmSet$media(Media media);
    void realmSet$peer(Peer peer);
    void realmSet$randomId(long randomId);
    void realmSet$replyEvent(Event replyEvent);
    void realmSet$replyToId(long replyToId);
    void realmSet$runs(RealmList runs);
    void realmSet$seen(boolean seen);
    void realmSet$sender(User sender);
    void realmSet$senderId(long senderId);
    void realmSet$sentAt(Date sentAt);
    void realmSet$task(Task task);
    void realmSet$text(String text);
    void realmSet$type(String type);
    void realmSet$uniqueId(String uniqueId);
}
