package com.bellelin.arch.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.bellelin.arch.BaseApp
import java.io.File

/** Where the app saves downloads, and local paths for picked files. */
object MyFileUtils {

    /** The app's folder in the photo album (DCIM), ending in "/"; null when it can't be made. */
    fun getRootFolder(): String? =
        folder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM))

    /** The app's folder at the top of the shared storage, for audio, ending in "/"; null when it can't be made. */
    fun getAudioRootFolder(): String? = folder(Environment.getExternalStorageDirectory())

    /**
     * The folder is named after the app's label, so renaming the app moves the folder. An existing
     * folder is checked first because mkdirs() returns false when the folder already exists.
     */
    private fun folder(parent: File): String? {
        // BaseApp.mContext must already be set, so this only works after the application has
        // started.
        val context = BaseApp.mContext
        val dir = File(parent, context.applicationInfo.loadLabel(context.packageManager).toString())
        return if (dir.isDirectory || dir.mkdirs()) dir.absolutePath + File.separator else null
    }

    /** Copies the picked content into the cache as a file ending in suffix; its path, or "" on failure. */
    fun getMyFormatPath(context: Context, uri: Uri, suffix: String): String =
        try {
            // Names are unique per millisecond; two picks in the same millisecond overwrite each
            // other. Copies stay in the cache until clearAllCache().
            val file = File(context.cacheDir, "pick_${System.currentTimeMillis()}$suffix")
            // A null stream from the resolver throws here, and the catch turns it into "".
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.absolutePath
        } catch (e: Exception) {
            loge(e.toString(), "MyFileUtils")
            ""
        }

    /** The file path behind a file or media-store uri, or "" when it has none. */
    fun getRealPathFromURI(context: Context, uri: Uri, selection: String): String {
        // A file uri already carries its path, so no query is made.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        return try {
            // Only the first row's DATA column is read. An empty selection becomes null, which
            // matches every row. Query failures such as a missing permission give "".
            context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), selection.ifEmpty { null }, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) ?: "" else ""
            } ?: ""
        } catch (e: Exception) {
            loge(e.toString(), "MyFileUtils")
            ""
        }
    }
}
