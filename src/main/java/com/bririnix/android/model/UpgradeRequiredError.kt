/*
 * Server failure with a fixed upgrade-required message and no data.
 */
package com.bririnix.android.model

class UpgradeRequiredError : BaseServerError("Upgrade required")
