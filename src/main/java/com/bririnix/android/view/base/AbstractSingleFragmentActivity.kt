/*
 * Inflates a single-container layout and adds the fragment from createComponent only while the
 * container is empty; a null fragment leaves the screen through back handling.
 */
package com.bririnix.android.view.base

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bririnix.android.R

/**
 * Activity that hosts a single fragment created by [createComponent].
 */
abstract class AbstractSingleFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        supportFragmentManager.run {
            // After recreation the manager restores the fragment itself, so this check avoids
            // adding a second copy.
            if (findFragmentById(R.id.fragment_container) == null) {
                val fragment = createComponent()
                if (fragment != null) {
                    beginTransaction()
                        .add(R.id.fragment_container, fragment)
                        .commit()
                } else {
                    onBackPressed()
                }
            }
        }
    }

    protected abstract fun createComponent(): Fragment?
}
