/*
 * Declares an empty interface with no members, so implementing it adds no behaviour.
 */
package com.bririnix.android.view.tag

interface TagMarker
