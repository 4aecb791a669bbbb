/*
 * Base activity for the app's screens. In onCreate it injects its navigator, repository and URI
 * opener from the app component, and it builds on first use the UI component that its fragments
 * and views are injected from. Between onResume and onPause it subscribes to the event bus queue
 * and turns each event into navigation. Sign-out restarts at the launch screen, chat, contact, hub
 * and URI events open their own screens, and the remaining events open the main screen on one of
 * its tabs. Background work started through subscribeOnIoForErrors goes into one disposable set,
 * which is cleared in onDestroy.
 */
package com.bririnix.android.view.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bririnix.android.App;
import com.bririnix.android.R;
import com.bririnix.android.di.HasComponent;
import com.bririnix.android.di2.UiComponent;
import com.bririnix.android.events.AppEvent;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.events.JoinChatEvent;
import com.bririnix.android.events.LogOutEvent;
import com.bririnix.android.events.OpenChatEvent;
import com.bririnix.android.events.OpenContactsEvent;
import com.bririnix.android.events.OpenHubInfoEvent;
import com.bririnix.android.events.OpenHubListEvent;
import com.bririnix.android.events.OpenNewHubEvent;
import com.bririnix.android.events.OpenProfileEvent;
import com.bririnix.android.events.OpenSearchEvent;
import com.bririnix.android.events.OpenSettingsEvent;
import com.bririnix.android.events.OpenUriEvent;
import com.bririnix.android.events.OpenUsernameEvent;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.jobs.LogOutJob;
import com.bririnix.android.other.review.ReviewDialogs;
import com.bririnix.android.view.add_tag.CreateTagActivity;
import com.bririnix.android.view.chat.ChatActivity;
import com.bririnix.android.view.contacts.ContactListActivity;
import com.bririnix.android.view.custom_tabs.UriOpener;
import com.bririnix.android.view.main.MainActivity;
import com.bririnix.android.view.onboarding.LaunchActivity;
import com.bririnix.android.view.tag_info.TagInfoActivity;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Base of the app's activities. Injects its own members from the application graph, owns the
 * component its fragments and views are injected from, and while resumed handles the events the
 * app's EventBus queues for the screen in front.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasComponent<UiComponent> {
    @Inject
    protected EventBus navigator;

    @Inject
    protected ChatRepository model;

    @Inject
    protected UriOpener uriOpener;

    private UiComponent activityComponent;

    /**
     * One set serves the whole activity; clear disposes the work inside it but leaves the set
     * usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Non-null only between onResume and onPause.
     */
    private Disposable eventsDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ((App) getApplication()).getAppComponent().inject(this);
        // Injection comes first, so these members are set before super.onCreate restores any
        // fragments.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are drained only while this activity is resumed, so the activity in front handles
        // them.
        eventsDisposable = navigator.drainEvents().subscribe(this::handleEvent, Timber::e);
    }

    @Override
    protected void onPause() {
        // After disposing, the field is set back to null, so a repeated pause does nothing.
        if (eventsDisposable != null) {
            eventsDisposable.dispose();
            eventsDisposable = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void handleEvent(AppEvent event) {
        if (event instanceof LogOutEvent) {
            // The launcher activity is the sign-in screen; the task is cleared so back does not
            // return to a signed-out screen.
            Intent intent = new Intent(this, LaunchActivity.class);
            // The extras ask the launch screen to show onboarding and tell it whether the sign-out
            // was a session expiry, which LogOutJob.FLAG_EXPIRED marks.
            intent.putExtra("forceShowOnBoarding", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("HAS_SESSION_EXPIRED", ((LogOutEvent) event).getFlag() == LogOutJob.FLAG_EXPIRED);
            startActivity(intent);
            // finish also closes this activity; CLEAR_TASK removes the rest of the task.
            finish();
        } else if (event instanceof OpenUriEvent) {
            uriOpener.openUri(this, ((OpenUriEvent) event).getUri());
        } else if (event instanceof OpenProfileEvent) {
            // An OpenProfileEvent opens the review dialogs here, not a profile screen.
            new ReviewDialogs(this).showRootDialog();
        } else if (event instanceof OpenChatEvent) {
            OpenChatEvent chat = (OpenChatEvent) event;
            startActivity(ChatActivity.Companion.createIntentForPeer(this, chat.getPeerId(), chat.getPeerType()));
        } else if (event instanceof OpenUsernameEvent || event instanceof JoinChatEvent) {
            // ChatActivity's loading screen resolves the username or joins by the invite, as for a link.
            String link = event instanceof OpenUsernameEvent ? "bririnix://user/" + ((OpenUsernameEvent) event).getUsername()
                    : "bririnix://invite/" + ((JoinChatEvent) event).getHash();
            startActivity(new Intent(this, ChatActivity.class).setData(Uri.parse(link)));
        } else if (event instanceof OpenContactsEvent) {
            startActivity(new Intent(this, ContactListActivity.class));
        } else if (event instanceof OpenNewHubEvent) {
            startActivity(CreateTagActivity.CreateTagLauncher.createIntent(this));
        } else if (event instanceof OpenHubInfoEvent) {
            startActivity(TagInfoActivity.Companion.newIntent(this, ((OpenHubInfoEvent) event).getHubId()));
        } else {
            // The chat list, hub list, settings and search events: the main screen on that tab.
            int tab = event instanceof OpenHubListEvent ? R.id.tab_main_hubs
                    : event instanceof OpenSettingsEvent ? R.id.tab_main_settings : R.id.tab_main_chats;
            // An OpenSearchEvent opens the chats tab with search requested, and any event type not
            // matched above also lands on the chats tab.
            startActivity(MainActivity.Companion.newIntent(this, tab, event instanceof OpenSearchEvent));
        }
    }

    /**
     * Runs the work on the io scheduler; a failure is only logged. Disposed with the activity.
     */
    protected void subscribeOnIoForErrors(Completable completable) {
        // The empty callback ignores success; the Disposable goes into disposables, so onDestroy
        // cancels work that has not finished.
        disposables.add(completable.subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e));
    }

    /**
     * Built on first use, which may come from a fragment restored during onCreate.
     */
    public UiComponent getActivityComponent() {
        // Built once and then reused, so every caller gets the same UiComponent for the activity's
        // lifetime.
        if (activityComponent == null) {
            activityComponent = ((App) getApplication()).getAppComponent().uiComponent();
        }
        return activityComponent;
    }

    @Override
    public UiComponent getComponent() {
        // getComponent and get2 both return the same component, built on first use.
        return getActivityComponent();
    }

    @Override
    public UiComponent get2() {
        return getActivityComponent();
    }

    public void showMessage(@Nullable String message) {
        // A null message is skipped, so no empty toast is shown.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
