/*
 * Shows the waiting layout inside an AlertDialog whose window background is transparent. Callers
 * use show(fragmentManager) and hide(), which wrap the fragment's tag-based show and dismiss.
 */
package com.norvelin.spanishenglishtranslator.Activities.waiting

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvelin.spanishenglishtranslator.databinding.DialogWaitingBinding

class WaitingDialog : DialogFragment() {

    /**
     * Assigned only in onCreateDialog, so reading it before the dialog is created throws.
     */
    private lateinit var binding: DialogWaitingBinding

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val builder = AlertDialog.Builder(requireActivity())
            val inflater = requireActivity().layoutInflater
            binding = DialogWaitingBinding.inflate(inflater)
            builder.setView(binding.root)
            return builder.create().apply {
                // The transparent background removes the default dialog frame, so only the
                // inflated layout is drawn.
                window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }

        fun show(fragmentManager: FragmentManager) {
            // A fixed tag registers the dialog under the same name in the fragment manager each
            // time.
            show(fragmentManager, "Waiting Dialog")
        }

        fun hide() {
            dismiss()
        }

}
