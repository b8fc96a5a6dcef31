/*
 * Shows an error message in a rounded bottom sheet with one OK button that dismisses it.
 * newInstance stores the message in the fragment's arguments, and onViewCreated reads it back into
 * the description text, so the message survives the system recreating the fragment.
 */
package com.cyrobex.suggestion.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.databinding.BottomSheetErrorBinding

class ErrorBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetErrorBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView, and this getter throws if it
     * is used outside that window.
     */
    private val binding get() = _binding!!

    private var errorMessage: String? = null

    companion object {
        private const val ARG_ERROR_MESSAGE = "error_message"

        /**
         * Use this rather than the constructor, because the system recreates fragments with the
         * no-argument constructor and restores only the arguments Bundle.
         */
        fun newInstance(errorMessage: String): ErrorBottomSheet {
            val fragment = ErrorBottomSheet()
            val args = Bundle()
            args.putString(ARG_ERROR_MESSAGE, errorMessage)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the rounded sheet theme instead of the default dialog.
        return BottomSheetDialog(requireContext(), R.style.RoundedBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorMessage = arguments?.getString(ARG_ERROR_MESSAGE)
        binding.textViewErrorDescription.text = errorMessage

        binding.buttonOk.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment, while kept in the back stack, does not hold on to the
        // destroyed view hierarchy.
        _binding = null
    }
}
