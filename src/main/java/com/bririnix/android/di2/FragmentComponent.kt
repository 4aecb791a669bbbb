/*
 * Declares the fragment-level injection graph, obtained from UiComponent.fragmentComponent(), so a
 * caller first needs an activity's UiComponent. Each inject overload fills the fields of one
 * fragment, dialog, bottom sheet or view type. The overload used is chosen at compile time from
 * the argument's declared type, and a type that neither has an overload here nor extends a listed
 * type cannot be passed at all. Every new injected type therefore needs its own overload.
 */
package com.bririnix.android.di2

import com.bririnix.android.view.actions.TaskDescriptionFragment
import com.bririnix.android.view.actions.TaskMembersFragment
import com.bririnix.android.view.actions.TaskNotesFragment
import com.bririnix.android.view.actions.TasksListFragment
import com.bririnix.android.view.actions.attachments.AttachmentListFragment
import com.bririnix.android.view.actions.creation.HubsDialogFragment
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.bririnix.android.view.actions.info.SeparateChatView
import com.bririnix.android.view.actions.info.TaskInfoFragment
import com.bririnix.android.view.actions.info.TaskStatusDialogFragment
import com.bririnix.android.view.actions.info.assignee.TaskAssigneeDialogFragment
import com.bririnix.android.view.add_contact.NewContactFragment
import com.bririnix.android.view.add_tag.AddToHubsFragment
import com.bririnix.android.view.add_tag.CreateTagFragment
import com.bririnix.android.view.attachments.SharedFilesFragment
import com.bririnix.android.view.chat.ChatCallBottomSheet
import com.bririnix.android.view.chat.ChatFragment
import com.bririnix.android.view.chat.ChatLoadingFragment
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.chatslist.SearchFragment
import com.bririnix.android.view.contact_info.ContactInfoFragment
import com.bririnix.android.view.contacts.ContactListFragment
import com.bririnix.android.view.create_group.CreateGroupFragment
import com.bririnix.android.view.debug.DebugFragment
import com.bririnix.android.view.editname.EditNameFragment
import com.bririnix.android.view.editselfname.EditSelfNameFragment
import com.bririnix.android.view.gallery.GalleryFragment
import com.bririnix.android.view.group_info.GroupInfoFragment
import com.bririnix.android.view.hubs_list.HubListFragment
import com.bririnix.android.view.members.GroupMembersFragment
import com.bririnix.android.view.new_broadcast.BroadcastFragment
import com.bririnix.android.view.new_broadcast.NewBroadcastFragment
import com.bririnix.android.view.new_chat.NewChatFragment
import com.bririnix.android.view.settings.BlockedUsersFragment
import com.bririnix.android.view.settings.PrivacyFragment
import com.bririnix.android.view.settings.SettingsFragment
import com.bririnix.android.view.tag.TagFragment
import com.bririnix.android.view.tag.TaggedActionListFragment
import com.bririnix.android.view.tag.TaggedChatListFragment
import com.bririnix.android.view.tag.TaggedContactListFragment
import com.bririnix.android.view.tag.TaggedFileListFragment
import com.bririnix.android.view.tag_contacts.TagContactsFragment
import com.bririnix.android.view.tag_info.TagInfoFragment
import com.bririnix.android.view.uninvitedcontact.UninvitedContactInfoFragment

/**
 * Onboarding and settings-edit fragments are injected through UiComponent instead, so check there
 * before adding one of them here.
 */
interface FragmentComponent {

	//Actions
	fun inject(target: TaskDescriptionFragment)

	fun inject(target: TaskMembersFragment)

	fun inject(target: TaskNotesFragment)

	fun inject(target: TasksListFragment)

	/**
	 * AttachmentListFragment and the creation and info dialogs below sit in sub-packages of
	 * view.actions but share this graph with the task fragments above.
	 */
	fun inject(target: AttachmentListFragment)

	fun inject(target: HubsDialogFragment)

	fun inject(target: TaskCreationBottomSheetDialogFragment)

	fun inject(target: SeparateChatView)

	fun inject(target: TaskInfoFragment)

	fun inject(target: TaskStatusDialogFragment)

	fun inject(target: TaskAssigneeDialogFragment)

	//Newcontact
	fun inject(target: NewContactFragment)

	//Addtags
	fun inject(target: AddToHubsFragment)

	//Create tags
	fun inject(target: CreateTagFragment)

	fun inject(target: SharedFilesFragment)

	//Chat
	fun inject(target: ChatCallBottomSheet)

	/**
	 * A subclass of ChatFragment that has no overload of its own would bind to this one, because
	 * an overload accepts its declared type and every subtype of it.
	 */
	fun inject(target: ChatFragment)

	fun inject(target: ChatLoadingFragment)

	//Chatlist
	fun inject(target: ChatListFragment)

	/**
	 * SearchFragment lives in the chatslist package and is injected here beside ChatListFragment,
	 * not through UiComponent.
	 */
	fun inject(target: SearchFragment)

	// Contact Info's
	fun inject(target: ContactInfoFragment)

	fun inject(target: ContactListFragment)

	fun inject(target: CreateGroupFragment)

	fun inject(target: DebugFragment)

	fun inject(target: EditNameFragment)

	fun inject(target: EditSelfNameFragment)

	fun inject(target: GalleryFragment)

	fun inject(target: GroupInfoFragment)

	fun inject(target: HubListFragment)

	fun inject(target: GroupMembersFragment)

	/**
	 * BroadcastFragment and NewBroadcastFragment are separate types, so each needs its own
	 * overload.
	 */
	fun inject(target: BroadcastFragment)

	fun inject(target: NewBroadcastFragment)

	fun inject(target: NewChatFragment)

	fun inject(target: BlockedUsersFragment)

	fun inject(target: PrivacyFragment)

	fun inject(target: SettingsFragment)

	/**
	 * The tag screens are one TagFragment plus four tagged list fragments for chats, contacts,
	 * files and actions, each listed separately because an overload only covers its declared type
	 * and its subtypes.
	 */
	fun inject(target: TagFragment)

	fun inject(target: TaggedChatListFragment)

	fun inject(target: TaggedContactListFragment)

	fun inject(target: TaggedFileListFragment)

	fun inject(target: TaggedActionListFragment)

	/**
	 * TagContactsFragment and TagInfoFragment come from their own packages, tag_contacts and
	 * tag_info, apart from the tag package above.
	 */
	fun inject(target: TagContactsFragment)

	fun inject(target: TagInfoFragment)

	fun inject(target: UninvitedContactInfoFragment)
}
