/*
 * Represents a list either as data carrying its models or as empty.
 */
package com.bririnix.android.presenter

sealed class ListViewState {
    class ListDataState(val models: List<AddToHubsModel>) :
        ListViewState() {
        override fun toString(): String {
            // Labels the state ShowData, not by its class name, in logs and debug output.
            return "ShowData(model=$models)"
        }

        // Explicitly implement equals and hashCode to be compared just by contents
        override fun equals(other: Any?): Boolean {
            return if (other is ListDataState) {
                this.models == other.models
            } else false
        }

        override fun hashCode(): Int {
            return models.hashCode()
        }

    }

    /**
     * A single shared object, so every empty state is the same instance.
     */
    object ListEmptyState : ListViewState()
}
