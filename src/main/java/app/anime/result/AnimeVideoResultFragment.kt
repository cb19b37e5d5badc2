/*
 * Plays the generated video of the current anime result in an ExoPlayer, showing the result image
 * as a thumbnail until playback starts. The player is built in onStart and released in onStop. Its
 * item index, position and playWhenReady are kept in fields so the next onStart can restore them,
 * while onPause and onResume only pause and resume it. While the fragment is started, the shared
 * view model's state drives the thumbnail and loads the video URI into the player. A player
 * listener hides the controls shortly after playback begins and shows them when it stops.
 */
package app.anime.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.enhancer.app.databinding.FragmentAnimeVideoResultBinding
import app.util.repeatOnFragmentStarted
import coil.load
import com.enhancer.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    private val viewModel: AnimeResultViewModel by sharedViewModel()

    private var player: ExoPlayer? = null
    private var playWhenReady = true
    private var playbackWindowIndex = 0
    private var playbackPosition = 0L
    /** The result (its image) whose video the player holds. */
    private var loadedVideoOf: String? = null

    private var _binding: FragmentAnimeVideoResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view comes from the layout passed to the Fragment constructor, so this only binds to
        // it.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null

        _binding = FragmentAnimeVideoResultBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onPause() {
        super.onPause()

        player?.pause()
    }

    override fun onResume() {
        super.onResume()

        player?.play()
    }

    override fun onStart() {
        super.onStart()

        binding.videoView.setControllerAutoShow(false)

        player = ExoPlayer.Builder(requireContext()).build().apply {
            binding.videoView.player = this
            playWhenReady = this@AnimeVideoResultFragment.playWhenReady
            // Restores the saved index and position; on the first start both are zero, so playback
            // begins at the start of the first item.
            seekTo(playbackWindowIndex, playbackPosition)
            addListener(ExoplayerPlayListener())
        }
    }

    override fun onStop() {
        super.onStop()

        player?.let {
            playbackPosition = it.currentPosition
            playbackWindowIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady

            // The player is released on every stop, and onStart builds a fresh one from the fields
            // saved just above.
            it.release()
        }

        player = null
    }

    inner class ExoplayerPlayListener : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The delay runs in the view lifecycle scope, so it is cancelled if the view
                    // is destroyed before the controls are hidden.
                    delay(500L)
                    binding.videoView.hideController()
                }

                binding.thumbnailBackground.visibility = View.GONE
            } else {
                binding.videoView.showController()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        repeatOnFragmentStarted {
            viewModel.state.collectLatest {
                val animeImagePath = it.currentResult?.animeImagePath ?: PlaceHolder.EMPTY_STRING
                binding.thumbnail.load(animeImagePath)

                // The thumbnail stays visible while loading is in progress or no video path exists
                // yet.
                binding.thumbnail.visibility = if (it.progressLoading != null || it.videoPath.isEmpty()) View.VISIBLE else View.GONE

                // Another result's video (after a redraw) replaces the one the player holds.
                if (it.currentResult?.animeImagePath != loadedVideoOf) player?.setMediaItems(emptyList())
                if (it.videoPath.isNotEmpty()) {
                    // Media is set only when the timeline is empty: on the first emission that
                    // carries a path, or after the line above cleared the items for another
                    // result. Repeated emissions with the same path therefore do not reload or
                    // restart the video.
                    if (player?.currentTimeline?.getWindowCount() ?: 0 <= 0) {
                        // Passing false keeps the restored position instead of resetting to the
                        // default one.
                        player?.setMediaItems(listOf(MediaItem.fromUri(it.videoPath)), false)
                        loadedVideoOf = it.currentResult?.animeImagePath
                        player?.prepare()
                    }
                }
            }
        }

        // Triggers the video fetch; the resulting state changes reach the player through the
        // collector above.
        viewModel.getAnimeVideoIfNeeded()
    }
}
