/*
 * Shows error messages in a plain Dialog built from the dialog_message layout; showErrorDialog
 * supplies the standard error title and hands off to showErrorWithTitleDialog.
 */
package com.cyrobex.suggestion.utlis

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.cyrobex.suggestion.R

/**
 * Error messages in the
 * shared dialog_message layout, with the error icon and a single OK button.
 */
object AppDialogUtils {

    fun showErrorDialog(context: Context, message: String) {
        showErrorWithTitleDialog(context, context.getString(R.string.hdr_error_title), message)
    }

    fun showErrorWithTitleDialog(context: Context, title: String, message: String) {
        // A finishing or destroyed activity cannot host a new window, so the message is skipped
        // instead of being shown.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_message)
        // Clears the default window background, so only the layout's own drawing is visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.findViewById<ImageView>(R.id.imgIcon)!!.setImageResource(R.drawable.ic_error)
        dialog.findViewById<TextView>(R.id.txtTitle)!!.text = title
        dialog.findViewById<TextView>(R.id.txtMessage)!!.text = message
        // Only OK stays visible, and it just dismisses the dialog.
        dialog.findViewById<Button>(R.id.btnCancel)!!.visibility = View.GONE
        dialog.findViewById<Button>(R.id.btnOk)!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
