/*
 * Request to open hub info, carrying the hub id from openHubInfo.
 */
package com.bririnix.android.events

data class OpenHubInfoEvent(val hubId: Long) : AppEvent()
