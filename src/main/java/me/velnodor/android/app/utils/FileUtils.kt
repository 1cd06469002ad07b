/*
 * Loads an image from a content Uri as an upright Bitmap. The stream is opened twice: once to
 * decode the pixels and once to read the EXIF orientation tag, because each use block closes its
 * stream.
 */
package me.velnodor.android.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.IOException

/**
 * Reads picked images through the content resolver.
 */
class FileUtils(private val context: Context) {

    /**
     * Decodes the image and turns it upright by its EXIF orientation. Null when it can't be read.
     */
    fun getOrientedBitmap(uri: Uri): Bitmap? = try {
        val resolver = context.contentResolver
        // A null stream or an image that fails to decode makes the whole result null, and the
        // orientation is then never read.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }?.let { bitmap ->
            val orientation = resolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            }
            // A missing tag, a null second stream or any other value, such as a mirrored
            // orientation, keeps 0 degrees.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            // For 90 degrees, a 400x300 image comes back as a new 300x400 bitmap.
            if (degrees == 0f) bitmap
            else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
        }
    } catch (e: IOException) {
        // Only IOException is caught here; other exceptions from the resolver reach the caller.
        null
    }
}
