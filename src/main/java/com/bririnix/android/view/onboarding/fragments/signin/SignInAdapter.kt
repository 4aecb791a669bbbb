/*
 * Feeds a RecyclerView exactly two rows: email input at position 0 and phone input at position 1.
 * Each row's view type is its layout resource id, so holder creation inflates that id and picks
 * the holder class from it. Setting email or phoneViewModel rebinds only that row. Holders
 * subscribe to input while attached to the window and clear those subscriptions on detach or
 * recycle.
 */
package com.bririnix.android.view.onboarding.fragments.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R

class SignInAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var phoneViewModel: PhoneViewModel = PhoneViewModel()
        set(value) {
            field = value
            notifyItemChanged(1)
        }

    var email: String = ""
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    /**
     * These callbacks are read only when a holder is created, so assign them before the list first
     * lays out; reassigning later does not reach holders that already exist.
     */
    var onPhoneTapped: (() -> Unit)? = null
    var onCodeChanged: ((String) -> Unit)? = null
    var onNumberDone: (() -> Unit)? = null
    var onEmailChanged: ((String) -> Unit)? = null
    var onEmailDone: (() -> Unit)? = null

    /**
     * Returning the layout id as the view type lets onCreateViewHolder inflate viewType directly.
     */
    override fun getItemViewType(position: Int): Int {
        when (position) {
            0 -> return R.layout.view_sign_in_email
            1 -> return R.layout.view_sign_in_phone
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when(viewType) {
            R.layout.view_sign_in_email -> SignInEmailVH(view, onEmailChanged)
            R.layout.view_sign_in_phone -> SignInPhoneVH(
                view,
                onPhoneTapped,
                onCodeChanged,
                onEmailDone,
                onNumberDone
            )
            else -> FallbackViewHolder(view, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType mapping positions 0 and 1 to these holder types.
        if (position == 0) {
            (holder as SignInEmailVH).setEmail(email)
        }
        if (position == 1) {
            (holder as SignInPhoneVH).bind(phoneViewModel)
        }
    }

    /**
     * Input subscriptions start on each attach and their disposables are cleared when the holder
     * is detached or recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? SignInEmailVH)?.clearDisposables()
        (holder as? SignInPhoneVH)?.clearDisposables()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? SignInEmailVH)?.observeInput()
        (holder as? SignInPhoneVH)?.observeInputs()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? SignInEmailVH)?.clearDisposables()
        (holder as? SignInPhoneVH)?.clearDisposables()
    }

    /**
     * Fixed at two, matching the positions handled in getItemViewType and onBindViewHolder.
     */
    override fun getItemCount() = 2

    class FallbackViewHolder(emailSelectView: View, view: View) : RecyclerView.ViewHolder(view)

    /**
     * Immutable phone row state with all parts defaulting to null; assign a new instance to
     * trigger a rebind of row 1.
     */
    data class PhoneViewModel(val country: String? = null, val code: String? = null, val number: String? = null)
}
