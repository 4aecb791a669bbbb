/*
 * Binds one user search result: the avatar, the full name, an optional username and the user's
 * hubs, with any text that matches the query highlighted through textStyler. The hubs come from
 * looking up the user's tag ids in tagMap, a map the adapter may refill in place. They are then
 * sorted with teams first and by name second, and a team among them adds the team icon. bindItem
 * is the entry point when there is a query, and bind calls it with an empty one.
 */
package com.bririnix.android.view.chatslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.ColorStyle
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.chat.BaseItemViewHolder

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
class SearchUserViewHolder(
        itemView: View,
        private val textStyler: SpanApplier,
        private val tagMap: Map<Long, Tag>
) : BaseItemViewHolder<User>(itemView) {

    companion object {
        fun create(parent: ViewGroup,
                   textStyler: SpanApplier,
                   tagMap: Map<Long, Tag>): SearchUserViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_search, parent, false)
            return SearchUserViewHolder(view, textStyler, tagMap)
        }
    }

    /**
     * Puts team tags before the others: comparing a team with a non-team gives
     * false.compareTo(true) = -1.
     */
    private class TeamComparator<T>: Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return (o2 as Tag).isTeam.compareTo((o1 as Tag).isTeam)
        }
    }

    /**
     * Sorts by name only when the wrapped comparator reports a tie; compareValues places a null
     * name first.
     */
    private class ThenByNameComparator<T>(
            private val comparator: Comparator<T>
    ) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return comparator.compare(o1, o2).takeIf { it != 0 } ?: compareValues((o1 as Tag).name, (o2 as Tag).name)
        }
    }

    @BindView(R.id.avatar) lateinit var imageUserAvatar: AvatarView
    @BindView(R.id.text_name) lateinit var textName: TextView
    @BindView(R.id.text_username) lateinit var textUsername: TextView
    @BindView(R.id.text_hubs) lateinit var textHubs: TextView

    /**
     * Colour used for the highlight spans; it stays 0 unless something assigns it.
     */
    @JvmField
    var textColorPrimary: Int = 0

    init {
        // This must run before any bind call, so that the lateinit views are assigned.
        ButterKnife.bind(this, itemView)
        // The team icon must resolve
        androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.context, R.drawable.ic_team)!!
    }

    private fun updateUsername(user: User, query: String) {
        if (user.username.isNullOrEmpty()) {
            CommonUtils.setVisible(textUsername, isVisible = false)
        } else {
            CommonUtils.setVisible(textUsername, isVisible = true)
            val username = requireNotNull(user.username)

                    // With a query, the username gets a leading @ and is highlighted, so ann with
                    // the query an becomes a highlighted @ann; without a query, the name is shown
                    // without the @.
                    if (query.isNotBlank()) {
                        val str = "@$username"
                        textUsername.text = textStyler.applySpan(str, query, ColorStyle(textColorPrimary))
                    } else {
                        textUsername.text = username
                    }

        }
    }

    private fun updateHubs(user: User, query: String) {
        CommonUtils.setVisible(textHubs, isVisible = true) // always visible

        // Ids that are not in tagMap are dropped, so the text can be empty while the view stays
        // visible. Example: ids 1, 2 and 3, where 1 is a non-team named b, 2 is a team named z and
        // 3 is unknown, give "z, b" with the team icon.
        val hubs = user.tagIdsArray
                .mapNotNull { tagMap[it] }
                .sortedWith(ThenByNameComparator(TeamComparator()))

        val hasTeam = hubs.any { it.isTeam }
        val hubsText = hubs.joinToString { it.name }

        setDrawable(textHubs, if (hasTeam) R.drawable.ic_team else null)

                if (query.isNotBlank()) {
                    textHubs.text = textStyler.applySpan(hubsText, query, ColorStyle(textColorPrimary))
                } else {
                    textHubs.text = hubsText
                }

    }

    override fun bind(item: User) {
        // No query is passed, so nothing is highlighted.
        bindItem(item, "")
    }

                fun bindItem(item: User, query: String) {
                    this.item = item
                    imageUserAvatar.bindUser(item)
                    textName.text = item.fullName
                    updateUsername(item, query)
                            val tagIdsArray = item.tagIdsArray
                            // The hubs view is hidden only when the user has no tag ids at all,
                            // not when none of the ids are found in tagMap.
                            if (tagIdsArray.isNotEmpty()) {
                                updateHubs(item, query)
                            } else {
                                CommonUtils.setVisible(textHubs, isVisible = false)
                            }
                        }

    }
