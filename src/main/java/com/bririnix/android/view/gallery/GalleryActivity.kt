/*
 * Hosts the gallery screen: createIntent stores a GalleryParameter in the intent under a private
 * key, and createComponent reads it back to build a GalleryFragment. It returns no fragment when
 * that extra is missing.
 */
package com.bririnix.android.view.gallery

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class GalleryActivity: AbstractSingleFragmentActivity() {

    override fun createComponent(): Fragment? {
        return intent.getParcelableExtra<GalleryParameter>(ARGUMENT_PARAMETER)?.let {
            GalleryFragment.newInstance(it)
        }
    }

    companion object {

        private const val ARGUMENT_PARAMETER = "PARAMETER"

        fun createIntent(context: Context, galleryParameter: GalleryParameter): Intent {
            return Intent(context, GalleryActivity::class.java).apply {
                putExtra(ARGUMENT_PARAMETER, galleryParameter)
            }
        }
    }
}
