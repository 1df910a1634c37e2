/*
 * Lists device gallery images newest first through one lazily created GalleryManager. loadImages
 * picks the external images URI for the OS level, then reads file paths and add dates through the
 * app context's content resolver. It keeps only paths whose file has a nonzero length, and creates
 * each item with false as its second argument.
 */
package kr.cyretro.atlantruck.manager

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.chapter.ordermanage.ImageItem
import java.io.File
import java.text.SimpleDateFormat

class GalleryManager {

    companion object {
        /**
         * Volatile so that a thread taking the unlocked first read in getInstance sees an instance
         * that another thread has fully published.
         */
        @Volatile
        private var instance: GalleryManager? = null
        var images = ArrayList<ImageItem>()

        fun getInstance(): GalleryManager =
            instance ?: synchronized(this) {
                instance ?: GalleryManager().also {
                    instance = it
                }
            }
    }


    @SuppressLint("SimpleDateFormat")
    private fun parseDateMillis(day: Int, month: Int, year: Int): Long {
        val formatter = SimpleDateFormat("dd.MM.yyyy")
        // Returns 0 when parse yields null; SimpleDateFormat.parse throws ParseException on text
        // it cannot read.
        return formatter.parse("$day.$month.$year")?.time ?: 0
    }

    fun loadImages(): ArrayList<ImageItem>
    {
        val listOfAllImages = ArrayList<ImageItem>()
        var uriExternal: Uri? = null
        // From Android 10 (Q) the URI is built for the named external volume; older versions use
        // the fixed external content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uriExternal = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            uriExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        var cursor: Cursor
        var column_index_data: Int?
        var absolutePathOfImage = ""

        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.Media.DATE_ADDED
        )

        val selectionArgsDate = arrayOf(parseDateMillis(1, 1, 1970).toString())
        // The !! throws NullPointerException if the resolver returns no cursor; rows come ordered
        // by DATE_ADDED, newest first.
        cursor = AtlanSmart.appContext.contentResolver.query(
            uriExternal,
            projection,
            MediaStore.Images.Media.DATE_ADDED + " >= ?",
            selectionArgsDate,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )!!

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data)
            // File.length returns 0 for a missing file as well as an empty one, so both cases are
            // dropped.
            var file = File(absolutePathOfImage)
            // skip empty or missing files
            if(file.length() > 0)
            {
                absolutePathOfImage = cursor.getString(column_index_data)
                listOfAllImages.add( ImageItem(absolutePathOfImage, false))
            }

        }
        cursor.close()
        return listOfAllImages
    }

}
