/*
 * Backs an inline input row for adding a subtask. Tapping the row enables the EditText and opens
 * the keyboard. The keyboard's Done action or a click on the icon passes the typed text to
 * onSubmit and clears the field. Losing focus disables the field again, so it can be edited only
 * after a tap.
 */
package com.bririnix.android.view.actions.info

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.R
import com.bririnix.android.other.rx.showKeyboardForView

class AddSubtaskVH(itemView: View, private val onSubmit: ((String) -> Unit)?) : RecyclerView.ViewHolder(itemView) {

    init {
        // Binding must come before setupViews, which reads the lateinit text field and would
        // otherwise throw.
        ButterKnife.bind(this, itemView)
        setupViews()
    }

    @BindView(R.id.const_item_add_subtask)
    lateinit var text: EditText

    private fun setupViews() {
        text.imeOptions = EditorInfo.IME_ACTION_DONE
        text.setRawInputType(InputType.TYPE_CLASS_TEXT)

        itemView.setOnClickListener {
            text.isEnabled = true
            showKeyboardForView(text)

            text.setSelection(text.length())
        }

        text.setOnFocusChangeListener { _, hasFocus -> if (hasFocus.not()) text.isEnabled = false }

        text.setOnEditorActionListener { _ , actionId, _ ->

            when (actionId) {

                EditorInfo.IME_ACTION_DONE -> {

                    // Submits only while the holder sits at a valid adapter position, but the
                    // field is cleared either way.
                    adapterPosition
                        ?.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let {

                            onSubmit?.invoke(text.text.toString())
                        }

                    text.setText("")

                    true
                }

                else -> false
            }
        }
    }

    @OnClick(R.id.iv_item_add_subtask)
    fun onClick(v: View) {

        when (v.id) {

            R.id.iv_item_add_subtask -> {

                onSubmit?.invoke(text.text.toString())

                text.setText("")
            }
        }
    }
}
