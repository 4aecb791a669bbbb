/*
 * Row holder for one subtask that reports user actions by adapter position through the nullable
 * callbacks given to the constructor. Tapping the row makes the title editable, and the Done key
 * or losing focus submits the current title; losing focus also locks it again. A checkbox click
 * reports the checked state, and a long press on the row reports a long press. A long press on the
 * drag handle gives haptic feedback and starts a drag, while bind styles the title by done state.
 */
package com.bririnix.android.view.actions.info

import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.other.rx.showKeyboardForView
import com.bririnix.android.view.SquareCheckBox
import com.bririnix.android.view.chat.AbstractChatItemViewHolder

class SubtaskVH(itemView: View,
                onCheckClick: ((Int, Boolean) -> Unit)?,
                onLongPress: ((Int) -> Unit)?,
                onTitleSubmit: ((Int, String) -> Unit)?,
                onDragStart: ((Int) -> Unit)?
) : AbstractChatItemViewHolder<Subtask>(itemView) {

    init {

        // Views and colors are injected here, before setupViews and the listeners below touch the
        // lateinit fields.
        ButterKnife.bind(this, itemView)

        setupViews()

        itemView.setOnClickListener {

            title.isEnabled = true

            showKeyboardForView(title)

            title.setSelection(title.length())
        }

        itemView.setOnLongClickListener {

            // Every callback checks for NO_POSITION, which the holder reports while it is not at a
            // valid adapter position, for example during a pending removal.
            adapterPosition
                ?.takeIf { it != RecyclerView.NO_POSITION }
                ?.let {

                    onLongPress?.invoke(it)
                }

            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            true
        }

        title.setOnEditorActionListener { _, actionId, _ ->

            when (actionId) {

                EditorInfo.IME_ACTION_DONE -> {

                    adapterPosition
                        ?.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let {

                            onTitleSubmit?.invoke(it, title.text.toString())
                        }

                    true
                }

                else -> false
            }
        }

        title.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus.not()) {

                adapterPosition
                    ?.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let {

                        onTitleSubmit?.invoke(it, title.text.toString())
                    }

                title.isEnabled = false
            }
        }

        checkbox.setOnClickListener {

            adapterPosition
                ?.takeIf { it != RecyclerView.NO_POSITION }
                ?.let {

                    onCheckClick?.invoke(it, checkbox.isChecked)
                }
        }

        layoutDragNDrop.setOnLongClickListener {

            // These flags ask for the vibration even when the view or system haptic settings would
            // suppress it.
            itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

            adapterPosition
                ?.takeIf { it != RecyclerView.NO_POSITION }
                ?.let {

                    onDragStart?.invoke(it)
                }

            return@setOnLongClickListener true
        }
    }

    @BindView(R.id.title)
    lateinit var title: EditText

    @BindView(R.id.checkbox)
    lateinit var checkbox: SquareCheckBox

    @BindView(R.id.layout_dragndrop)
    lateinit var layoutDragNDrop: View

    @BindColor(R.color.textColorSecondary)
    @JvmField
    var textColorSecondary: Int = 0

    @BindColor(R.color.textColorTertiary)
    @JvmField
    var textColorTertiary: Int = 0

    private fun setupViews() {

        title.imeOptions = EditorInfo.IME_ACTION_DONE
        title.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // Appends to the existing filters rather than replacing them. BlockTextInputFilter turns
        // any edit whose replacement is empty back into the replaced text, so characters cannot be
        // deleted from the title.
        title.filters = title.filters.plus(BlockTextInputFilter)
    }

    override fun bind(item: Subtask) {

        item.let {

            if (it.isDone) {

                // Done items get a strikethrough over the whole text in the tertiary color, for
                // example indices 0 to 8 for an eight-character title; open items get plain text
                // in the secondary color.
                val spannableString: Spannable = SpannableString(it.text)
                spannableString.setSpan(StrikethroughSpan(), 0, it.text.length, 0)
                title.setText(spannableString, TextView.BufferType.SPANNABLE)
                title.setTextColor(textColorTertiary)
            } else {

                title.setText(it.text)
                title.setTextColor(textColorSecondary)
            }

            checkbox.isChecked = it.isDone
        }
    }

    override fun releaseItem() {

    }

    override fun bindItem() {

    }
}
