/*
 * Models a chat event as a Realm-persisted object and provides the ways to create one: a copy
 * constructor, a Builder whose private constructor marks the event as already SENT, a conversion
 * from TempFileEvent, and static factories that build unsent outgoing messages, files and forwards
 * on top of createBaseEvent. Each new instance first gets a random UUID string as its primary key,
 * and that key also feeds the Flags, the Media link and the long item id used for selection. The
 * send state is stored as an EventState ordinal. getLastMessage turns the event into a one-line
 * preview, using the service action for system events and the media or text otherwise.
 */
package com.bririnix.android.data;

import com.bririnix.android.RandomIdUtil;
import com.bririnix.android.Preconditions;
import com.instacart.library.truetime.TrueTime;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_bririnix_android_data_EventRealmProxyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Events are ordered by sentAt through compareTo; the realmGet$/realmSet$ methods further down
 * implement the Realm proxy interface over the same fields the public getters and setters use.
 */
public class Event extends RealmObject implements Comparable<Event>, Selectable, com_bririnix_android_data_EventRealmProxyInterface {

	public static long INVALID_EVENT_ID = -1;

	private long id;
	/**
	 * uniqueId, not id, is the primary key, so events are told apart by uniqueId; every
	 * constructor first fills it with a random UUID before anything else runs.
	 */
	@PrimaryKey
	private String uniqueId;
	private long randomId;
	private String type;
	private Flags flags;
	private long senderId;
	private User sender;
	private Peer peer;
	private Date sentAt;
	private Date createdAt;
	private Date editedAt;
	private Peer fwdSenderPeer;
	private Date fwdSentAt;
	private long replyToId;
	private Event replyEvent;
	private long fwdId;
	private Peer fwdPeer;
	private User fwdSender;
	private String text;
	private ServiceAction action;
	private Media media;
	private RealmList<Run> runs;
	private long botId;
	private Task task;
	/**
	 * True when createdAt equals sentAt; setCreatedAt recomputes it, the Builder constructor sets
	 * it to true directly, and createBaseEvent leaves it false by offsetting createdAt by one
	 * millisecond.
	 */
	private boolean areDatesEqual;
	private boolean seen;
	/**
	 * Holds an EventState ordinal; getState indexes EventState.values() with it, so reordering or
	 * inserting enum constants changes the meaning of stored values, and a number outside 0..3
	 * makes getState throw.
	 */
	private int eventStateOrdinal;
	@Ignore public User botSender;
	@Ignore public User replyBotSender;
	@Ignore public TaskStatus status;

	public Event(Event copy) {
		super();
		uniqueId = UUID.randomUUID().toString();
		eventStateOrdinal = EventState.NOT_SENT.ordinal();
		this.uniqueId = copy.getUniqueId();
		this.eventStateOrdinal = copy.eventStateOrdinal;
		this.randomId = copy.getRandomId();
		this.sender = copy.getSender();
		this.fwdSender = copy.getFwdSender();
		this.id = copy.getId();
		this.type = copy.getType();
		this.flags = copy.getFlags();
		this.senderId = copy.getSenderId();
		this.peer = copy.getPeer();
		this.fwdSenderPeer = copy.getFwdSenderPeer();
		this.sentAt = copy.getSentAt();
		this.createdAt = copy.getCreatedAt();
		this.fwdSentAt = copy.getFwdSentAt();
		this.text = copy.getText();
		this.action = copy.getAction();
		this.media = copy.getMedia();
		// Wraps the source runs in a new RealmList, so later adds or removes on either list leave
		// the other alone, while the Run elements themselves are shared; a null run list in the
		// source throws here.
		this.runs = new RealmList<>(copy.getRuns().toArray(new Run[0]));
		this.replyToId = copy.getReplyToId();
		this.replyEvent = copy.getReplyEvent();
		this.task = copy.getTask();
		this.botId = copy.getBotId();
	}

	@Override
	public int compareTo(Event o) {
		// Orders events chronologically by sentAt; a null sentAt on either side throws
		// NullPointerException.
		return getSentAt().compareTo(o.getSentAt());
	}

	/**
	 * Collects values for the private Builder constructor; unset fields stay zero or null, and
	 * build() needs type, peer, sentAt and text to be set because that constructor checks them.
	 */
	public static class Builder {

		private long id;
		private String type;
		private Flags flags;
		private long senderId;
		private Peer peer;
		private Date sentAt;
		private Date editedAt;
		private Peer fwdSenderPeer;
		private Date fwdSentAt;
		private long replyToId;
		private String text;
		private ServiceAction action;
		private RealmList<Run> runs;
		private Media media;
		private long botId;

		public Builder() {
		}

		public Event build() {
			return new Event(id, type, flags, senderId, peer, sentAt, editedAt, fwdSenderPeer, fwdSentAt, replyToId, text, action, runs,
					media, botId);
		}

		public Builder setId(long id) {
			this.id = id;
			return this;
		}

		public Builder setType(String type) {
			this.type = type;
			return this;
		}

		public Builder setFlags(Flags flags) {
			this.flags = flags;
			return this;
		}

		public Builder setSenderId(long senderId) {
			this.senderId = senderId;
			return this;
		}

		public Builder setPeer(Peer peer) {
			this.peer = peer;
			return this;
		}

		public Builder setSentAt(Date sentAt) {
			this.sentAt = sentAt;
			return this;
		}

		public Builder setEditedAt(Date editedAt) {
			this.editedAt = editedAt;
			return this;
		}

		public Builder setFwdSenderPeer(Peer fwdSenderPeer) {
			this.fwdSenderPeer = fwdSenderPeer;
			return this;
		}

		public Builder setFwdSentAt(Date fwdSentAt) {
			this.fwdSentAt = fwdSentAt;
			return this;
		}

		public Builder setReplyToId(long replyToId) {
			this.replyToId = replyToId;
			return this;
		}

		public Builder setText(String text) {
			this.text = text;
			return this;
		}

		public Builder setAction(ServiceAction action) {
			this.action = action;
			return this;
		}

		public Builder setRuns(RealmList<Run> runs) {
			this.runs = runs;
			return this;
		}

		public Builder setMedia(Media media) {
			this.media = media;
			return this;
		}

		public Builder setBotId(long botId) {
			this.botId = botId;
			return this;
		}
	}

	/**
	 * No-argument constructor as Realm requires for its model classes; it only generates a random
	 * uniqueId and sets NOT_SENT, leaving every other field at its default, and createBaseEvent
	 * builds on it.
	 */
	@Deprecated
	public Event() {
		super();
		uniqueId = UUID.randomUUID().toString();
		eventStateOrdinal = EventState.NOT_SENT.ordinal();
	}

	/**
	 * Reached only through Builder.build; it marks the event SENT with createdAt equal to sentAt,
	 * so it describes an event that already exists rather than a pending outgoing one.
	 */
	private Event(long id, String type, Flags flags, long senderId, Peer peer, Date sentAt, Date editedAt, Peer fwdSenderPeer,
	              Date fwdSentAt, long replyToId, String text, ServiceAction action, RealmList<Run> runs, Media media, long botId) {
		super();
		uniqueId = UUID.randomUUID().toString();
		eventStateOrdinal = EventState.NOT_SENT.ordinal();
		// type, peer, sentAt and text are passed to Preconditions.checkNotNull before any field is
		// assigned.
		Preconditions.checkNotNull(type);
		Preconditions.checkNotNull(peer);
		Preconditions.checkNotNull(sentAt);
		Preconditions.checkNotNull(text);
		this.id = id;
		this.type = type;
		this.flags = flags;
		this.senderId = senderId;
		this.peer = peer;
		this.sentAt = sentAt;
		this.editedAt = editedAt;
		this.fwdSenderPeer = fwdSenderPeer;
		this.fwdSentAt = fwdSentAt;
		this.replyToId = replyToId;
		this.text = text;
		this.action = action;
		this.runs = runs;
		this.media = media;
		this.botId = botId;
		this.createdAt = sentAt;
		this.areDatesEqual = true;
		this.eventStateOrdinal = EventState.SENT.ordinal();
		// Points the media at this event's freshly generated uniqueId, linking the media to the
		// new key.
		if (media != null) {
			this.media.setUniqueId(this.uniqueId);
		}
	}

	/**
	 * Turns a temporary file event into an Event that keeps its uniqueId, id, randomId, peer,
	 * sender, text, media and sentAt; the state stays NOT_SENT and flags, type and createdAt
	 * remain null.
	 */
	public static Event fromTempFileEvent(TempFileEvent tempFileEvent) {
		return new Event(tempFileEvent.getUniqueId(), tempFileEvent.getId(), tempFileEvent.getPeer(), tempFileEvent.getSentAt(),
				tempFileEvent.getText(), tempFileEvent.getMedia(), tempFileEvent.getSender(), tempFileEvent.getRandomId());
	}

	private Event(String uniqueId, long id, Peer peer, Date sentAt, String text, Media media, User sender, long randomId) {
		super();
		this.uniqueId = UUID.randomUUID().toString();
		this.eventStateOrdinal = EventState.NOT_SENT.ordinal();
		// Overwrites the UUID generated just above, so the primary key comes from the caller.
		this.uniqueId = uniqueId;
		this.id = id;
		this.peer = peer;
		this.sentAt = sentAt;
		this.text = text;
		this.media = media;
		this.sender = sender;
		this.randomId = randomId;
	}

	/**
	 * Common setup for outgoing events: a NOT_SENT message with the TrueTime clock as sentAt, a
	 * fresh randomId from RandomIdUtil, type "message", and Flags keyed by the event's uniqueId
	 * with all five booleans false.
	 */
	private static Event createBaseEvent(User sender, Peer peer){
		final Event event = new Event();
		final Date newDate = TrueTime.now();
		event.setSentAt(newDate);
		// sentAt must be set before this call because setCreatedAt compares against getSentAt().
		// createdAt is one millisecond earlier, e.g. sentAt 1000 ms gives createdAt 999 ms, so
		// areDatesEqual becomes false.
		event.setCreatedAt(new Date(newDate.getTime() - 1));
		event.setState(EventState.NOT_SENT);
		event.setSender(sender);
		// A null sender is allowed and stored with senderId 0.
		event.setSenderId(sender == null ? 0 : sender.getId());
		event.setPeer(peer);
		event.setRandomId(RandomIdUtil.randomId());
		event.setFlags(new Flags(event.getUniqueId(), false, false, false, false, false));
		event.setType("message");
		return event;
	}

	/**
	 * Builds one file event per peer, in peer order, each with its own uniqueId and randomId but
	 * all holding the same media object; an empty peer list yields an empty result.
	 */
	public static List<Event> createEventFile(Media media, User sender, List<Peer> peers) {
		List<Event> events = new ArrayList<>(peers.size());
		for (Peer peer : peers) {
			events.add(createEventFile(media, sender, peer));
		}
		return events;
	}

	/**
	 * File events start as SENDING rather than NOT_SENT, with the media flag set on the Flags
	 * object that createBaseEvent created.
	 */
	public static Event createEventFile(Media media, User sender, Peer peer) {
		final Event event = createBaseEvent(sender, peer);
		final Flags flags = event.getFlags();
		flags.setMedia(true);
		event.setMedia(media);
		event.setState(EventState.SENDING);
		return event;
	}

	/**
	 * Copies the given runs into a new RealmList so the caller's list object is not stored; the
	 * event keeps the NOT_SENT state from createBaseEvent.
	 */
	public static Event createEventTextWithRuns(String text, List<Run> runs, User sender, Peer peer) {
		final Event event = createBaseEvent(sender, peer);
		final RealmList<Run> rs = new RealmList<>();
		rs.addAll(runs);
		event.setRuns(rs);
		event.setText(text);
		return event;
	}

	/**
	 * Creates a new NOT_SENT event that points back to the original through fwdId and fwdPeer;
	 * sender and peer are the new ones passed in, not the original's.
	 */
	public static Event createEventToForward(Event existedEvent, User sender, Peer peer) {
		final Event newForwardEvent = createBaseEvent(sender, peer);
		final Flags flags = newForwardEvent.getFlags();
		flags.setFwd(true);
		// Text is copied only when RandomIdUtil.INSTANCE.isNullOrEmpty returns false, otherwise
		// the forward keeps null text; media is shared by reference and also sets the media flag.
		if (!RandomIdUtil.INSTANCE.isNullOrEmpty(existedEvent.getText())) {
			newForwardEvent.setText(existedEvent.getText());
		}
		if (existedEvent.hasMedia()) {
			newForwardEvent.setMedia(existedEvent.getMedia());
			flags.setMedia(true);
		}
		// flags is the same object the event already holds, so this assignment leaves the
		// reference unchanged.
		newForwardEvent.setFlags(flags);
		newForwardEvent.setFwdId(existedEvent.getId());
		newForwardEvent.setFwdPeer(existedEvent.getPeer());
		return newForwardEvent;
	}

	public long getId() {
		return id;
	}

	public Event setId(long id) {
		this.id = id;
		return this;
	}

	public String getType() {
		return type;
	}

	public Event setType(String type) {
		this.type = type;
		return this;
	}

	public Flags getFlags() {
		return flags;
	}

	public Event setFlags(Flags flags) {
		this.flags = flags;
		return this;
	}

	public long getSenderId() {
		return senderId;
	}

	public Event setSenderId(long sender) {
		this.senderId = sender;
		return this;
	}

	public User getSender() {
		return sender;
	}

	public Event setSender(User sender) {
		this.sender = sender;
		return this;
	}

	public Peer getPeer() {
		return peer;
	}

	public Event setPeer(Peer peer) {
		this.peer = peer;
		return this;
	}

	/**
	 * Delegates to the peer, so an event without a peer throws here.
	 */
	public String getUniquePeerId() {
		return peer.getUniquePeerId();
	}

	public Date getSentAt() {
		return sentAt;
	}

	public Event setSentAt(Date sentAt) {
		this.sentAt = sentAt;
		return this;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	/**
	 * Recomputes areDatesEqual on every call, so sentAt must already be set or getSentAt().equals
	 * throws; realmSet$createdAt, by contrast, only stores the value.
	 */
	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
		this.areDatesEqual = getSentAt().equals(createdAt);
	}

	/**
	 * RealmObject.isValid() is false once a managed object has been deleted or its Realm closed,
	 * so such events report false instead of reading flags.
	 */
	public boolean isPrivate() {
		return isValid() && getFlags().isPrivate();
	}

	public Date getEditedAt() {
		return editedAt;
	}

	public void setEditedAt(Date editedAt) {
		this.editedAt = editedAt;
	}

	public long getFwdId() {
		return fwdId;
	}

	public Event setFwdId(long fwdId) {
		this.fwdId = fwdId;
		return this;
	}

	public Peer getFwdPeer() {
		return fwdPeer;
	}

	public Event setFwdPeer(Peer fwdPeer) {
		this.fwdPeer = fwdPeer;
		return this;
	}

	public User getFwdSender() {
		return fwdSender;
	}

	public Event setFwdSender(User fwdSender) {
		this.fwdSender = fwdSender;
		return this;
	}

	public Peer getFwdSenderPeer() {
		return fwdSenderPeer;
	}

	public Event setFwdSenderPeer(Peer fwdSenderPeer) {
		this.fwdSenderPeer = fwdSenderPeer;
		return this;
	}

	public Date getFwdSentAt() {
		return fwdSentAt;
	}

	public Event setFwdSentAt(Date fwdSentAt) {
		this.fwdSentAt = fwdSentAt;
		return this;
	}

	public String getText() {
		return text;
	}

	public Event setText(String text) {
		this.text = text;
		return this;
	}

	public long getRandomId() {
		return randomId;
	}

	public Event setRandomId(long randomId) {
		this.randomId = randomId;
		return this;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public Event setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
		return this;
	}

	/**
	 * Returns the upper 64 bits of the UUID in uniqueId; a uniqueId not in UUID string form, as
	 * fromTempFileEvent or setUniqueId can supply, makes UUID.fromString throw
	 * IllegalArgumentException.
	 */
	public long getUniqueIdLong() {
		return UUID.fromString(uniqueId).getMostSignificantBits();
	}

	public long getReplyToId() {
		return replyToId;
	}

	public Event setReplyToId(long replyToId) {
		this.replyToId = replyToId;
		return this;
	}

	public long getBotId() {
		return botId;
	}

	public Event setBotId(long botId) {
		this.botId = botId;
		return this;
	}

	public Event getReplyEvent() {
		return replyEvent;
	}

	public Event setReplyEvent(Event replyEvent) {
		this.replyEvent = replyEvent;
		return this;
	}

	/**
	 * Maps the stored ordinal back to an EventState; see eventStateOrdinal for why constant order
	 * matters.
	 */
	public EventState getState() {
		return EventState.values()[eventStateOrdinal];
	}

	public Event setState(EventState state) {
		eventStateOrdinal = state.ordinal();
		return this;
	}

	public boolean isAreDatesEqual() {
		return areDatesEqual;
	}

	public Event setAreDatesEqual(boolean areDatesEqual) {
		this.areDatesEqual = areDatesEqual;
		return this;
	}

	public RealmList<Run> getRuns() {
		return runs;
	}

	public Event setRuns(RealmList<Run> runs) {
		this.runs = runs;
		return this;
	}

	public ServiceAction getAction() {
		return action;
	}

	public Event setAction(ServiceAction action) {
		this.action = action;
		return this;
	}

	public Media getMedia() {
		return media;
	}

	public Event setMedia(Media media) {
		this.media = media;
		return this;
	}

	/**
	 * The has* checks guard against null media before asking Media for its kind; the matching get*
	 * methods return null when their check fails.
	 */
	public boolean hasFile() {
		return media != null && media.isFile();
	}

	public boolean hasContact() {
		return media != null && media.isContact();
	}

	public boolean hasImage() {
		return media != null && media.isImage();
	}

	public boolean hasWebpage() {
		return media != null && media.isWebpage();
	}

	public boolean hasMedia() {
		return media != null;
	}

	/**
	 * Unlike getFile, this skips the hasFile check and throws on null media; getVCard and
	 * requireWebpage likewise skip their checks.
	 */
	public FileBrief requireFile() {
		return getMedia().getFile();
	}

	public FileBrief getFile() {
		return hasFile() ? getMedia().getFile() : null;
	}

	public EventImage getImage() {
		return hasImage() ? getMedia().getEventImage() : null;
	}

	public EventContact getVCard() {
		return getMedia().getEventContact();
	}

	public EventContact getContact() {
		return hasContact() ? getMedia().getEventContact() : null;
	}

	public WebPage getWebpage() {
		return hasWebpage() ? getMedia().getWebPage() : null;
	}

	public WebPage requireWebpage() {
		return getMedia().getWebPage();
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	/**
	 * Editable only for a SENT, non-forwarded, non-file event with text, sent by the self user
	 * less than 48 hours ago.
	 */
	public boolean isEditable() {
		// 48 hours is 1000*60*60*48 = 172,800,000 ms, which fits in int; the age is measured
		// against System.currentTimeMillis().
		boolean isMoreThan48Hours = (System.currentTimeMillis() - sentAt.getTime() >= 1000 * 60 * 60 * 48);
		return isFromSelfUser() && !isMoreThan48Hours && !flags.getFwd() && !hasFile() && !RandomIdUtil.INSTANCE.isNullOrEmpty(text)
				&& getState() == EventState.SENT;
	}

	/**
	 * The factories use NOT_SENT for text and forwards and SENDING for files; the Builder
	 * constructor and isEditable work with SENT.
	 */
	public enum EventState {
		NOT_SENT,
		SENDING,
		SENT,
		ERROR
	}

	/**
	 * Selectable id derived from uniqueId through getUniqueIdLong, so copies that keep the same
	 * uniqueId report the same item id.
	 */
	@Override
	public long getItemId() {
		return this.getUniqueIdLong();
	}

	@Override
	public String toString() {
		String s = "Event{" +
				"randomId=" + randomId +
				", sender=" + sender +
				", fwdSender=" + fwdSender +
				", id=" + id +
				", type='" + type + '\'' +
				", seen=" + seen +
				", flags=" + flags +
				", senderId=" + senderId +
				", peer=" + peer +
				", fwdSenderPeer=" + fwdSenderPeer +
				", sentAt=" + sentAt +
				", fwdSentAt=" + fwdSentAt +
				", text='" + text + '\'' +
				", action=" + action +
				", media=" + media +
				", runs=" + runs +
				", eventStateOrdinal=" + eventStateOrdinal +
				'}';
		return s;
	}

	public boolean isSeen() {
		return seen;
	}

	public void setSeen(boolean seen) {
		this.seen = seen;
	}

	/**
	 * Realm proxy accessors: each realmGet$/realmSet$ method reads or writes its field directly,
	 * without side effects such as the areDatesEqual update in setCreatedAt.
	 */
	@Override
	public ServiceAction realmGet$action() {
		return action;
	}

	@Override
	public boolean realmGet$areDatesEqual() {
		return areDatesEqual;
	}

	@Override
	public long realmGet$botId() {
		return botId;
	}

	@Override
	public Date realmGet$createdAt() {
		return createdAt;
	}

	@Override
	public Date realmGet$editedAt() {
		return editedAt;
	}

	@Override
	public int realmGet$eventStateOrdinal() {
		return eventStateOrdinal;
	}

	@Override
	public Flags realmGet$flags() {
		return flags;
	}

	@Override
	public long realmGet$fwdId() {
		return fwdId;
	}

	@Override
	public Peer realmGet$fwdPeer() {
		return fwdPeer;
	}

	@Override
	public User realmGet$fwdSender() {
		return fwdSender;
	}

	@Override
	public Peer realmGet$fwdSenderPeer() {
		return fwdSenderPeer;
	}

	@Override
	public Date realmGet$fwdSentAt() {
		return fwdSentAt;
	}

	@Override
	public long realmGet$id() {
		return id;
	}

	@Override
	public Media realmGet$media() {
		return media;
	}

	@Override
	public Peer realmGet$peer() {
		return peer;
	}

	@Override
	public long realmGet$randomId() {
		return randomId;
	}

	@Override
	public Event realmGet$replyEvent() {
		return replyEvent;
	}

	@Override
	public long realmGet$replyToId() {
		return replyToId;
	}

	@Override
	public RealmList realmGet$runs() {
		return runs;
	}

	@Override
	public boolean realmGet$seen() {
		return seen;
	}

	@Override
	public User realmGet$sender() {
		return sender;
	}

	@Override
	public long realmGet$senderId() {
		return senderId;
	}

	@Override
	public Date realmGet$sentAt() {
		return sentAt;
	}

	@Override
	public Task realmGet$task() {
		return task;
	}

	@Override
	public String realmGet$text() {
		return text;
	}

	@Override
	public String realmGet$type() {
		return type;
	}

	@Override
	public String realmGet$uniqueId() {
		return uniqueId;
	}

	@Override
	public void realmSet$action(ServiceAction action) {
		this.action = action;
	}

	@Override
	public void realmSet$areDatesEqual(boolean areDatesEqual) {
		this.areDatesEqual = areDatesEqual;
	}

	@Override
	public void realmSet$botId(long botId) {
		this.botId = botId;
	}

	@Override
	public void realmSet$createdAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	@Override
	public void realmSet$editedAt(Date editedAt) {
		this.editedAt = editedAt;
	}

	@Override
	public void realmSet$eventStateOrdinal(int eventStateOrdinal) {
		this.eventStateOrdinal = eventStateOrdinal;
	}

	@Override
	public void realmSet$flags(Flags flags) {
		this.flags = flags;
	}

	@Override
	public void realmSet$fwdId(long fwdId) {
		this.fwdId = fwdId;
	}

	@Override
	public void realmSet$fwdPeer(Peer fwdPeer) {
		this.fwdPeer = fwdPeer;
	}

	@Override
	public void realmSet$fwdSender(User fwdSender) {
		this.fwdSender = fwdSender;
	}

	@Override
	public void realmSet$fwdSenderPeer(Peer fwdSenderPeer) {
		this.fwdSenderPeer = fwdSenderPeer;
	}

	@Override
	public void realmSet$fwdSentAt(Date fwdSentAt) {
		this.fwdSentAt = fwdSentAt;
	}

	@Override
	public void realmSet$id(long id) {
		this.id = id;
	}

	@Override
	public void realmSet$media(Media media) {
		this.media = media;
	}

	@Override
	public void realmSet$peer(Peer peer) {
		this.peer = peer;
	}

	@Override
	public void realmSet$randomId(long randomId) {
		this.randomId = randomId;
	}

	@Override
	public void realmSet$replyEvent(Event replyEvent) {
		this.replyEvent = replyEvent;
	}

	@Override
	public void realmSet$replyToId(long replyToId) {
		this.replyToId = replyToId;
	}

	@Override
	public void realmSet$runs(RealmList runs) {
		this.runs = runs;
	}

	@Override
	public void realmSet$seen(boolean seen) {
		this.seen = seen;
	}

	@Override
	public void realmSet$sender(User sender) {
		this.sender = sender;
	}

	@Override
	public void realmSet$senderId(long senderId) {
		this.senderId = senderId;
	}

	@Override
	public void realmSet$sentAt(Date sentAt) {
		this.sentAt = sentAt;
	}

	@Override
	public void realmSet$task(Task task) {
		this.task = task;
	}

	@Override
	public void realmSet$text(String text) {
		this.text = text;
	}

	@Override
	public void realmSet$type(String type) {
		this.type = type;
	}

	@Override
	public void realmSet$uniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	/**
	 * A sender flagged as self counts only when the type is not "system"; a null sender gives
	 * false, and a null type throws.
	 */
	public boolean isFromSelfUser() {
		return getSender() != null && getSender().getFlags().isSelf() && !type.equals("system");
	}

	/**
	 * Checks validity first, as isPrivate does, then compares type to the literal "system".
	 */
	public boolean isSystem() {
		return isValid() && type.equals("system");
	}

	/**
	 * Preview text for an event list: system events go through the service action, all others
	 * through media or text.
	 */
	public String getLastMessage() {
		return type.equals("system") ? getSystemMessage() : getTextMessage();
	}

	/**
	 * Maps the action type string to a fixed English sentence; a null action yields an empty
	 * string and an unknown type yields "Action is not supported". Where the action user is null
	 * the name falls back to "Unknown user".
	 */
	private String getSystemMessage() {
		if (getAction() == null) {
			return "";
		}
		final User actionUser = getAction().getUser();

		// A null action type makes this string switch throw NullPointerException.
		switch (getAction().getType()) {
			case "ActionGroupCreated":
				return "Created the group";
			case "ActionGroupTitleUpdated":
				return String.format("Changed the group name to “%s”", getAction().getTitle());
			case "ActionGroupPhotoUpdated":
				return "Changed group avatar";
			case "ActionGroupUserAdded":
				return String.format("Invited %s to the group", actionUser != null ? actionUser.getChatDisplayName() : "Unknown user");
			case "ActionGroupDeleted":
				return "Deleted the group";
			case "ActionGroupUserDeleted":
				return String.format("Removed %s from the group", actionUser != null ? actionUser.getChatDisplayName() : "Unknown user");
			case "ActionGroupPhotoDeleted":
				return "Changed group avatar";
			case "ActionGroupUserLeft":
				return "Left the group";
			case "ActionTaskUsersInvited":
				return String.format("Invited %s", getAction().getInvitedUsersAsString());
			case "ActionTaskUserAccepted":
				return "Accepted invitation";
			case "ActionTaskUserDeleted":
				return String.format("Removed %s from the task", actionUser != null ? actionUser.getChatDisplayName() : "Unknown user");
			case "ActionTaskUserLeft":
				return "Left the task";
			case "ActionTaskUserDeclined":
				return "Declined invitation";
			case "ActionTaskStateChanged":
				return String.format("Set status to %s", RandomIdUtil.capitalizeOrNull(getAction().getState()));
			case "ActionTaskFileAttached":
				return "Added a file to the task";
			case "ActionTaskFileDetached":
				return "Removed a file from the task";
			case "ActionGroupJoinedByLink":
				return "Joined the group via link";
			case "ActionTaskTitleUpdated":
				return String.format("Changed the task title to “%s”", getAction().getTitle());
			case "ActionTaskDueDateUpdated":
				return "Updated the task due date";
			case "ActionTaskDetailsUpdated":
				return String.format("Changed the task description to “%s”", getAction().getTaskDetails());
			case "ActionGroupShared":
				return "Shared the group chat for all Team Hub members";
			case "ActionTaskShared":
				return "Shared the task for all Team Hub members";
			case "ActionTaskSubtasksAdded":
				// Pluralizes by count: 1 gives "Added 1 subtask", 3 gives "Added 3 subtasks", and
				// 0 also takes the plural.
				return "Added " + getAction().getCount() + " subtask" + (getAction().getCount() == 1 ? "" : "s");
			case "ActionTaskSubtasksDeleted":
				return "Deleted " + getAction().getCount() + " subtask" + (getAction().getCount() == 1 ? "" : "s");
			case "ActionEventDeleted":
				return getAction().getContainedMedia() ? "Removed a file" : "Deleted a text message";
			case "ActionTaskAssigneeAdded":
				return String.format("Has assigned the task to %s", actionUser != null ? actionUser.getChatDisplayName() : "Unknown user");
			case "ActionTaskAssigneeRevoked":
				return String.format("Has unassigned %s from the task", actionUser != null ? actionUser.getChatDisplayName() : "Unknown user");
			case "ActionTaskStatusUpdated":
				// status is an @Ignore field, so the target name appears only if a caller set it
				// on this instance beforehand; otherwise the text stops at "Has changed status".
				return "Has changed status" + (status != null ? " to " + status.getName() : "");
			default:
				return "Action is not supported";
		}
	}

	/**
	 * Picks the first match in the order file, contact, image; a file shows its name, and any
	 * other event, including one with only a webpage, falls back to text, which may be null.
	 */
	private String getTextMessage() {
		String lastMessage;
		if (hasFile()) {
			lastMessage = getFile().getName();
		} else if (hasContact()) {
			lastMessage = "Shared a contact";
		} else if (hasImage()) {
			lastMessage = "Shared an image";
		} else {
			lastMessage = text;
		}
		return lastMessage;
	}
}
