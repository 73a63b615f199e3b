/*
 * Builder fills a new dialog's content and button blocks, build returns that same instance, and
 * showDailog shows it through the given FragmentManager. onCreateView then puts the text into
 * dialogContent and wires both buttons.
 */
package com.valvofen.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.DialogBinding
import com.valvofen.app.ext.viewBinding

/**
 * A message with cancel and confirm; each button runs its block, then closes the dialog.
 */
class MyDialogFragment : DialogFragment() {
    private val binding by viewBinding(DialogBinding::inflate)
    private var content = ""
    /**
     * Both blocks default to doing nothing, so a button that was never set only closes the dialog.
     */
    private var onCancel: () -> Unit = {}
    private var onConfirm: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.dialogContent.text = content
        binding.cancel.setOnClickListener {
            onCancel()
            dismiss()
        }
        binding.confirm.setOnClickListener {
            onConfirm()
            dismiss()
        }
        return binding.root
    }

    fun showDailog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    class Builder {
        private val dialog = MyDialogFragment()

        /**
         * Each setter returns the Builder so calls chain. A Builder holds one dialog, so calling
         * build twice gives the same instance.
         */
        fun setContent(content: String) = apply { dialog.content = content }

        fun setCancel(block: () -> Unit) = apply { dialog.onCancel = block }

        fun setConfirm(block: () -> Unit) = apply { dialog.onConfirm = block }

        fun build(): MyDialogFragment = dialog
    }
}
