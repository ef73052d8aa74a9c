package com.bellelin.flash

import android.media.MediaPlayer

/**
 * The app's one audio player. Each start makes a new MediaPlayer for the url; stopAudio() resets it,
 * so getInstance() stays usable (position 0) until the next start.
 */
object MyAudioManager {
    private var mediaPlayer: MediaPlayer? = null

    fun getInstance(): MediaPlayer? = mediaPlayer

    /** Prepares before it returns, so the duration can be read right after. */
    fun startAudio(url: String?) {
        // prepare() blocks the calling thread until the source is ready, which for a url means
        // network loading.
        newPlayer(url).apply {
            prepare()
            start()
        }
    }

    /** Returns at once; playback starts when the player is prepared. */
    fun startAsyncAudio(url: String?) {
        newPlayer(url).apply {
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    fun stopAudio() {
        // The player stays in place but idle, so start() won't play until a new source is set.
        mediaPlayer?.reset()
    }

    private fun newPlayer(url: String?): MediaPlayer {
        // The previous player is released first, so at most one player exists at a time.
        mediaPlayer?.release()
        return object : MediaPlayer() {
            // A released player (MainActivity releases it when it closes) is forgotten, so no later
            // call reaches it.
            override fun release() {
                super.release()
                // The identity check stops an old player, released late, from clearing the newer
                // one.
                if (mediaPlayer === this) mediaPlayer = null
            }
        }.also {
            it.setDataSource(url)
            mediaPlayer = it
        }
    }
}
