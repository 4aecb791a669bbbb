/*
 * Runs the contact picker: it loads contacts and tags once, renders search results and shows the
 * current user. Contacts and tags flow through loadUsers into currentState and userListSubject,
 * which subscribe2 renders. Queries pass through querySubject to UserSearch. Their results are
 * pushed as sorted copies and never replace currentState, so an empty query restores the full
 * list. Each processor is a BehaviorProcessor and replays its latest value, so loadUserList and
 * subscribe2 can run in either order.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.contacts.ContactsSelector
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UserListPresenter(
    private val userSearchController: UserSearch,
    model: ChatRepository
) : BaseMediaPresenter<ContactsSelector>(model) {

    private val userListSubject = BehaviorProcessor.create<UserListViewModel>()
    private val querySubject = BehaviorProcessor.create<String>()
    private val selfUserSubject = BehaviorProcessor.create<User>()

    /**
     * Holds the full unfiltered list. Searches read it, and removeUsers and loadUserList replace
     * it.
     */
    private var currentState = UserListViewModel()

    /**
     * Returns an empty string until a valid user has reached selfUserSubject.
     */
    val selfUsername: String
        get() = selfUserSubject.value
            ?.takeIf { it.isValid }
            ?.username ?: ""

    override fun subscribe2() {
        viewSubscriptions += selfUserSubject.subscribe({ user ->
            if (user.isValid) {
                view?.showError(user.username ?: "")
            }
        }, Timber::e)

        viewSubscriptions += userListSubject.subscribe({ state ->
            view?.showContactsAndTags(state.users, state.hubs)
        }, this::onErrorAction)

        viewSubscriptions += querySubject
            .switchMap { query ->
                userSearchController.searchFlowable(query, currentState.users, currentState.hubs)
            }
            .subscribe({ result ->
                when (result) {
                    is SearchResult.Results -> {
                        setEnabled(result.remote)
                        view?.showEmptyState()
                        // Verified contacts first, then unverified contacts, then everyone else; ties by name
                        val sortedUsers = result.users.sortedWith(compareBy({ user ->
                            when {
                                // Example: a verified contact "Zoe" ranks 0 and an unverified
                                // contact "Adam" ranks 1, so Zoe comes before Adam despite the
                                // name order.
                                user.flags.isVerified && user.flags.isContact -> 0
                                !user.flags.isVerified && user.flags.isContact -> 1
                                else -> 2
                            }
                        }, { it.fullName }))
                        // Only the list that is shown changes here. currentState keeps the full
                        // list for the next empty query.
                        userListSubject.onNext(currentState.copy(users = sortedUsers))
                    }

                    is SearchResult.NoResults -> {
                        setEnabled(result.wasRemote)
                        view?.setLoading(result.canSearchRemote)
                    }

                    SearchResult.EmptyQuery -> {
                        view?.showEmptyState()
                        userListSubject.onNext(currentState)
                    }
                }
            }, this::onErrorAction)
    }

    fun loadUserList() {
        // take(1) keeps only the first combined emission, so later contact or tag changes do not
        // reach currentState until loadUserList is called again.
        subscriptions += loadUsers()
            .take(1)
            .doOnNext { currentState = it }
            .subscribe(userListSubject::onNext, userListSubject::onError)

        subscriptions += model.getMe().subscribeWithProcessor(selfUserSubject)
    }

    private fun loadUsers(): Flowable<UserListViewModel> {
        model.syncContactStatuses()
        return Flowable.combineLatest(
            model.getContacts().map(PhoneNumberNormalizer),
            model.observeTagsSorted(),
            UserTagCombiner
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Rewrites the phone numbers of unverified users in international format
    private object PhoneNumberNormalizer : Function<List<User>, List<User>> {
        override fun apply(usersList: List<User>): List<User> {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // partition keeps the original order inside each group. Appending the groups at the
            // end puts verified users first, so [A unverified, B verified] becomes [B, A].
            val (contacts, notContacts) = usersList.partition { it.flags.isVerified }

            val phoneNumberProto = Phonenumber.PhoneNumber()
            notContacts.forEach { user ->
                try {
                    // With a null region, the parser needs a leading plus, so "12025550123"
                    // becomes "+12025550123" and "+12025550123" is kept as it is.
                    val countryCode =
                        "${if (user.phone.startsWith("+")) "" else "+"}${user.phone}"
                    phoneUtil
                        .parse(countryCode, null, phoneNumberProto)
                    // Numbers that fail to parse or are not valid keep their stored text. Valid
                    // ones are overwritten on the same User objects the repository emitted.
                    if (phoneUtil.isValidNumber(phoneNumberProto)) {
                        user.phone = phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                    }
                } catch (e: Exception) {
                    // Do nothing
                }
                // One PhoneNumber instance is reused for all users, so it is cleared to stop
                // fields from one parse carrying into the next.
                phoneNumberProto.clear()
            }
            return contacts + notContacts
        }
    }

    private object UserTagCombiner : BiFunction<List<User>, List<Tag>, UserListViewModel> {
        override fun apply(users: List<User>, tags: List<Tag>): UserListViewModel {
            return UserListViewModel(users = users, hubs = tags)
        }
    }

    /**
     * The view is updated at once from local state while the repository deletion is only
     * scheduled. Ids that match no user are ignored.
     */
    fun removeUsers(userIds: List<Long>) {
        model.scheduleDeleteContacts(userIds)
        currentState = with(currentState) {
            copy(users = users.filterNot { userIds.contains(it.id) })
        }
        userListSubject.onNext(currentState)
    }

    fun search(query: String) {
        querySubject.onNext(query)
    }
}
