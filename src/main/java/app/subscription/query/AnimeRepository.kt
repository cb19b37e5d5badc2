/*
 * Drives the anime-effect media flow: it holds the current AnimeContext, exports generated videos
 * to the gallery, downloads server videos and renders a local video with FFmpegKit. The export,
 * download and render calls all switch to Dispatchers.IO. Both the download and the renderer write
 * timestamp-named .mp4 files into the folder returned by getVideosDir.
 */
package app.subscription.query

import app.model.AnimeContext
import app.network.ApiService
import app.media.FileCopier
import android.app.Application
import android.net.Uri
import com.arthenica.ffmpegkit.FFmpegKitConfig
import media.session.FFmpegSession
import com.arthenica.ffmpegkit.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class AnimeRepository(
    private val context: Application,
    val apiService: ApiService,
    @JvmField val fileSaver: FileCopier,
    private val bitmapRepository: BitmapHandler
) {

    /**
     * Mutable state shared with callers; animePreviewUrl reads its effect, so replacing this
     * context changes the preview.
     */
    @JvmField
    var animeContext: AnimeContext = AnimeContext()

    /** Preview image for the quality sheet: the chosen effect's thumbnail. */
    fun animePreviewUrl(): String? = animeContext.effect?.thumbnailUrl

    /** Copies a generated video into the gallery (Movies/<app name>) and returns its path. */
    @Suppress("UNCHECKED_CAST")
    suspend fun exportVideo(filePath: String): String =
        withContext(Dispatchers.IO, MediaGallerySaver(this, filePath, null) as suspend CoroutineScope.() -> String)

    /** Downloads the server's video into the videos directory; null when the response has no body. */
    suspend fun saveVideo(url: String): String? = withContext(Dispatchers.IO) {
        DownloadAnimeVideoContinuation(this@AnimeRepository, url)()
    }

    suspend fun generateVideo(
        imageUrl: String,
        audioUrl: String
    ): String = withContext(Dispatchers.IO) {

        // Hands FFmpeg a SAF parameter string for the image file opened for reading instead of its
        // raw path; the output file is opened the same way in write mode below.
        val image = FFmpegKitConfig.getSafParameter(context, Uri.fromFile(File(imageUrl)), "r")
        val audio = audioUrl
        val file = File(getVideosDir() + "/" + System.currentTimeMillis() + ".mp4")
        // The first and second values become the zoompan output size, so the video keeps the
        // source image's dimensions; a null size aborts before FFmpeg runs.
        val imageSize = BitmapHandler.readImageSizeFromPath(imageUrl)
            ?: throw Exception("Unable to extract image size")
        val output = FFmpegKitConfig.getSafParameter(context, Uri.fromFile(file), "w")

        // Convert
        val command = "-loop 1 -t 3 -i $image -loop 1 -t 3 -i $audio" +
                " -filter_complex \"[0]scale=-2:5*ih[v1];" +
                " [v1]zoompan=z='1.3-on/duration*0.5':d=125:x='iw/2-(iw/zoom/2)':y='ih/2-(ih/zoom/2)':s=${imageSize.first}x${imageSize.second}[v2];" +
                " [v2][1]xfade=transition=fadewhite:duration=2:offset=3,format=yuv420p\"" +
                " -f mp4 $output"
        // Splits the command like a shell. Spaces separate tokens only outside quotes, quote marks
        // are dropped, and a quote preceded by a backslash stays literal. For example, -i "a b"
        // becomes [-i, a b], so the whole filter_complex graph arrives as one argument.
        val argumentList: MutableList<String> = ArrayList()
        var currentArgument: StringBuilder = java.lang.StringBuilder()
        var nextIndex: Int
        var singleQuoteStarted = false
        var doubleQuoteStarted = false
        nextIndex = 0
        while (nextIndex < command.length) {
            val previousChar = if (nextIndex > 0) command[nextIndex - 1] else null
            val currentChar = command[nextIndex]
            if (currentChar == ' ') {
                if (!singleQuoteStarted && !doubleQuoteStarted) {
                    if (currentArgument.isNotEmpty()) {
                        argumentList.add(currentArgument.toString())
                        currentArgument = java.lang.StringBuilder()
                    }
                } else {
                    currentArgument.append(currentChar)
                }
            } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false
                } else if (doubleQuoteStarted) {
                    // A single quote inside double quotes is plain text, which keeps the zoompan
                    // expressions quoted for FFmpeg's own parser.
                    currentArgument.append(currentChar)
                } else {
                    singleQuoteStarted = true
                }
            } else if (currentChar == '\"' && (previousChar == null || previousChar != '\\')) {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false
                } else if (singleQuoteStarted) {
                    currentArgument.append(currentChar)
                } else {
                    doubleQuoteStarted = true
                }
            } else {
                currentArgument.append(currentChar)
            }
            nextIndex++
        }
        // Adds the last token, since the command does not end with a space.
        if (currentArgument.isNotEmpty()) {
            argumentList.add(currentArgument.toString())
        }
        val argumentsArray = argumentList.toTypedArray()
        val session = FFmpegSession.create(argumentsArray)
        FFmpegKitConfig.ffmpegExecute(session)

        // Maps the session state to SessionState by position, offset by one; only FAILED throws,
        // so any other end state returns the output path.
        if (SessionState.values()[session.state - 1] == SessionState.FAILED){
            throw Exception("Unable to generate video")
        }


        return@withContext file.path
    }

    /**
     * Creates the videos folder under the app's private files directory on first use and returns
     * its absolute path either way.
     */
    fun getVideosDir(): String {
        val dir = context.filesDir.absolutePath + "/videos"
        val f = File(dir)
        if (!f.exists()) {
            f.mkdir()
        }
        return dir
    }
}
