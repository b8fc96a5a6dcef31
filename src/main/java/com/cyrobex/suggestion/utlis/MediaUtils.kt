package com.cyrobex.suggestion.utlis

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import timber.log.Timber

/**
 * Home's media permission and
 * the clean-up of the photos this app inserted into the media store (the Suggestion form's camera
 * captures).
 */
object MediaUtils {

    /** HomeActivity.onRequestPermissionsResult handles this code. */
    const val REQUEST_CODE_MEDIA = 101

    /** Returns true when the permission is held; otherwise asks for it and returns false. */
    fun checkAndRequestPermissions(activity: Activity): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE_MEDIA)
        return false
    }

    /**
     * Finds the images this app owns (its package on API 29+; before that, the title and
     * description the Suggestion form's camera insert gives them) and deletes them: on API 30+
     * through the platform's consent request sent to [launcher], earlier directly.
     */
    fun deleteAllMedia(activity: Activity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        val resolver = activity.contentResolver
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val (selection, args) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${MediaStore.MediaColumns.OWNER_PACKAGE_NAME} = ?" to arrayOf(activity.packageName)
        } else {
            "${MediaStore.Images.Media.TITLE} = ? AND ${MediaStore.Images.Media.DESCRIPTION} = ?" to
                arrayOf("Captured Image", "Captured from Camera")
        }
        try {
            val uris = mutableListOf<Uri>()
            resolver.query(collection, arrayOf(MediaStore.MediaColumns._ID), selection, args, null)?.use { cursor ->
                while (cursor.moveToNext()) uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)))
            }
            if (uris.isEmpty()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val request = MediaStore.createDeleteRequest(resolver, uris)
                launcher.launch(IntentSenderRequest.Builder(request.intentSender).build())
            } else {
                uris.forEach { resolver.delete(it, null, null) }
            }
        } catch (e: Exception) {
            Timber.w(e, "Could not delete the app's media")
        }
    }
}
