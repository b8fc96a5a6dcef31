/*
 * Shows an image with a title and subtitle in a rounded bottom sheet that its OK button dismisses.
 * setData must run before the sheet is shown, because onViewCreated takes all three values from
 * the fragment's arguments. onViewCreated then fills both text views and loads the image from the
 * URI string.
 */
package com.cyrobex.suggestion.bottomsheet

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.databinding.FragmentImageViewBottomSheetBinding

class ImageViewBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentImageViewBottomSheetBinding? = null
    private var imageUri: String? = null
    private var title: String? = null
    private var subtitle: String? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentImageViewBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.RoundedBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These keys must match the literals that setData writes; the two places share no
        // constant.
        imageUri = arguments?.getString("imageUri")
        title = arguments?.getString("title")
        subtitle = arguments?.getString("subtitle")

        // Populate views
        binding.textViewErrorTitle.text = title
        binding.textViewErrorDescription.text = subtitle
        // The ImageView decodes the image from the parsed Uri itself, on the main thread, so the
        // image loads synchronously while the view is being set up.
        binding.imageViewError.setImageURI(Uri.parse(imageUri))

        binding.buttonOk.setOnClickListener {
            dismiss()
        }
    }

    /** Kept in the arguments, which the sheet gets back when it is recreated. */
    fun setData(imageUri: String, title: String, subtitle: String) {
        // Replaces the whole arguments Bundle, so a second call overwrites all three values rather
        // than merging them.
        arguments = Bundle().apply {
            putString("imageUri", imageUri)
            putString("title", title)
            putString("subtitle", subtitle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected while the fragment object itself
        // may still be kept.
        _binding = null
    }
}
