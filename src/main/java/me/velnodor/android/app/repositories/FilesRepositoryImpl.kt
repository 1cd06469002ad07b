package me.velnodor.android.app.repositories

import android.content.Context
import android.os.Environment
import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.domain.repositories.IFilesRepository
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FilesRepositoryImpl(
    private val apiService: MustApiService,
    private val context: Context
) : IFilesRepository {

    /**
     * The path is built and its folder created before the request starts. For id 42 and type
     * "poster" the file is VelnoDor/42poster.jpg under external storage.
     */
    override fun getSharingImage(id: Long, type: String, rate: Int?): Single<String> {
        val fileName = buildImagePath(id, type)
        return apiService.getSharingImage(id, type, rate)
            .flatMap { writeBodyToFile(fileName, it) }
    }

    private fun buildImagePath(id: Long, type: String): String {
        val fileName = id.toString()+type+".jpg"
        val path = Environment.getExternalStorageDirectory()
            .toString() + File.separator + "VelnoDor" + File.separator
        val filePath = path + fileName

        val dir = File(path)
        // A plain file occupying the folder name is removed so the folder can be created
        if (dir.exists() && !dir.isDirectory) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return filePath
    }

    private fun writeBodyToFile(fileName: String, body: ResponseBody): Single<String> {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            try {
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                val fileReader = ByteArray(4096)

                inputStream = body.byteStream()
                outputStream = FileOutputStream(fileName)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    // Only read bytes are written, because the last chunk is usually shorter than
                    // the buffer.
                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
            } catch (e: Throwable) {
                // A failed copy is reported as an error
                return Single.error(e)
            } finally {
                // Both streams are nullable because the failure may come before either one is
                // opened.
                inputStream?.close()
                outputStream?.close()
            }
            return Single.just(fileName)
        } catch (e: IOException) {
            // An IOException from closing is reported as an error too.
            return Single.error(e)
        }
    }

    companion object

}
