/*
 * Bundles a list of updates with their groups, users and tags. append builds a new container by
 * concatenating each of the four lists in order and leaves both inputs unchanged.
 */
package com.bririnix.android.data

data class UpdateContainer (
    val updates: List<Update> = emptyList(),
    val groups: List<Group> = emptyList(),
    val users: List<User> = emptyList(),
    val tags: List<Tag> = emptyList()
): Update() {
    override fun equals(other: Any?): Boolean {
        if (other is UpdateContainer) {
            // Lists compare element by element, so order and duplicates affect equality.
            return this === other || (updates == other.updates && groups == other.groups && users == other.users && tags == other.tags)
        }
        return false
    }

    /**
     * Duplicates are kept: appending a container to itself doubles every list.
     */
    infix fun append(other: UpdateContainer) = UpdateContainer(updates + other.updates, groups + other.groups, users + other.users, tags + other.tags)
}
