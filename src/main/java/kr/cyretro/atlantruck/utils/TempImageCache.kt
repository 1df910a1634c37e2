package kr.cyretro.atlantruck.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies a picture picked with the photo picker into the app's cache, so the page's file chooser
 * gets a file that stays readable after the picker's grant on the content URI ends.
 */
object TempImageCache {

    private const val DIR_NAME = "picked_images"

    /**
     * Returns the copy as a file URI, or null when the picture cannot be read. Copies from earlier
     * picks are deleted first, so the folder only holds the newest one.
     */
    fun copyUriToCacheFile(context: Context, uri: Uri): Uri? {
        val dir = File(context.cacheDir, DIR_NAME)
        dir.listFiles()?.forEach { it.delete() }
        if (!dir.exists() && !dir.mkdirs()) return null

        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        return try {
            val file = File.createTempFile("IMG_", ".$extension", dir)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { src -> FileOutputStream(file).use { dst -> src.copyTo(dst) } }
            Uri.fromFile(file)
        } catch (e: IOException) {
            DebugLog.logWarn("image copy failed : ${e.message}")
            null
        }
    }
}
