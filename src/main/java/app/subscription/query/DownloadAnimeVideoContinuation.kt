/*
 * Streams a downloaded video from ApiService into a new timestamp-named .mp4 in the repository's
 * videos folder and returns its path, or null when the response has no body.
 */
package app.subscription.query

import java.io.File

internal class DownloadAnimeVideoContinuation(
    private val repository: AnimeRepository,
    private val videoId: String
) {

    suspend operator fun invoke(): String? {
        val response = repository.apiService.downloadFile(videoId)
        val responseBody = response.body() ?: return null

        val videosDir = repository.getVideosDir()
        val fileName = "${System.currentTimeMillis()}.mp4"
        val file = File("$videosDir/$fileName")

        // Copies in 4096-byte chunks until read returns -1; the finally block closes the input
        // even if a write throws, and the exception still propagates.
        val inputStream = responseBody.byteStream()
        try {
            file.outputStream().use { outputStream ->
                val buffer = ByteArray(4096)
                while (true) {
                    val bytes = inputStream.read(buffer)
                    if (bytes == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, bytes)
                }
                outputStream.flush()
            }
        } finally {
            inputStream.close()
        }

        return file.path
    }
}
