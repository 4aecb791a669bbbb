/*
 * Static setters that give a BroadcastFragment its presenter, image loader, progress tracker and
 * span applier. Each writes one field and depends on no other, so the calls may come in any order.
 */
package com.bririnix.android.view.new_broadcast;

import com.bririnix.android.presenter.SharedFilesPresenter2;
import com.bririnix.android.view.chat.FileProgressTracker;
import com.bririnix.android.view.image.ImageLoader;
import com.bririnix.android.view.SpanApplier;

public final class BroadcastFragmentMembersInjector {

    public static void injectSharedFilesPresenter(BroadcastFragment broadcastFragment,
        SharedFilesPresenter2 sharedFilesPresenter) {
      broadcastFragment.presenter = sharedFilesPresenter;
    }

    public static void injectImageLoader(BroadcastFragment broadcastFragment,
        ImageLoader imageLoader) {
      broadcastFragment.imageLoader = imageLoader;
    }

    public static void injectFileProgressTracker(BroadcastFragment broadcastFragment,
        FileProgressTracker fileProgressTracker) {
      // The tracker is stored in a field named fileFlagsHolder, not one matching the method name.
      broadcastFragment.fileFlagsHolder = fileProgressTracker;
    }

    public static void injectTextStyler(BroadcastFragment broadcastFragment, SpanApplier textStyler) {
      // Likewise, the textStyler argument is stored in spanApplier.
      broadcastFragment.spanApplier = textStyler;
    }
}
