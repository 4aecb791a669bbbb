/*
 * Binds a user search result's avatar and three text views, and resolves the primary text color
 * once at bind time. unbind clears the views and the target but leaves the resolved color, an int,
 * in place.
 */
package com.bririnix.android.view.chatslist;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

public final class SearchUserViewHolder_ViewBinding implements Unbinder {
    private SearchUserViewHolder target;

    public SearchUserViewHolder_ViewBinding(SearchUserViewHolder searchUserViewHolder, View view) {
        this.target = searchUserViewHolder;
        searchUserViewHolder.imageUserAvatar = Utils.findRequiredViewAsType(view, R.id.avatar_search, "field 'imageUserAvatar'", AvatarView.class);
        searchUserViewHolder.textName = Utils.findRequiredViewAsType(view, R.id.tv_search_name, "field 'textName'", TextView.class);
        searchUserViewHolder.textUsername = Utils.findRequiredViewAsType(view, R.id.tv_search_username, "field 'textUsername'", TextView.class);
        searchUserViewHolder.textHubs = Utils.findRequiredViewAsType(view, R.id.tv_search_hubs, "field 'textHubs'", TextView.class);
        // ContextCompat.getColor reads the color through the view's context, so that context's
        // resource qualifiers, such as night mode, decide which value is read.
        searchUserViewHolder.textColorPrimary = ContextCompat.getColor(view.getContext(), R.color.textColorPrimary);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchUserViewHolder searchUserViewHolder = this.target;
        if (searchUserViewHolder == null) {
            // Reached when unbind runs a second time on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        searchUserViewHolder.imageUserAvatar = null;
        searchUserViewHolder.textName = null;
        searchUserViewHolder.textUsername = null;
        searchUserViewHolder.textHubs = null;
    }
}
