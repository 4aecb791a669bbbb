/*
 * Fills the six view fields of a TagsListVH from its row layout on construction and empties them
 * on unbind. The constructor looks up each view by id and type and keeps the holder. unbind works
 * only once: it clears that reference first, so a second call throws.
 */
package com.bririnix.android.view.hubs_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

/**
 * View binding of {@link HubListAdapter.TagsListVH}; ButterKnife finds it by this class name.
 */
public final class HubListAdapter$TagsListVH_ViewBinding implements Unbinder {
    private HubListAdapter.TagsListVH target;

    public HubListAdapter$TagsListVH_ViewBinding(HubListAdapter.TagsListVH target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name appears in that error message.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_item_tag_avatar, "field 'avatar'", ImageView.class);
        target.tagName = Utils.findRequiredViewAsType(source, R.id.text_item_tag_name, "field 'tagName'", TextView.class);
        target.tasksCount = Utils.findRequiredViewAsType(source, R.id.text_item_tag_tasks_count, "field 'tasksCount'", TextView.class);
        target.chatsCount = Utils.findRequiredViewAsType(source, R.id.text_item_tag_chats_count, "field 'chatsCount'", TextView.class);
        target.tasksActivity = Utils.findRequiredViewAsType(source, R.id.image_item_tag_tasks_activity, "field 'tasksActivity'", ImageView.class);
        target.chatsActivity = Utils.findRequiredViewAsType(source, R.id.image_item_tag_chats_activity, "field 'chatsActivity'", ImageView.class);
    }

    @Override
    public void unbind() {
        HubListAdapter.TagsListVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.avatar = null;
        target.tagName = null;
        target.tasksCount = null;
        target.chatsCount = null;
        target.tasksActivity = null;
        target.chatsActivity = null;
    }
}
