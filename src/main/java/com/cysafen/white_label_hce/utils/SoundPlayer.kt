/*
 * Keeps one media player per sound, which setup creates and unset releases, so play must come
 * after setup.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import android.media.MediaPlayer

internal object SoundPlayer {

    private var players: Map<Sound, MediaPlayer>? = null

    internal fun setup(context: Context) {
        // Releases any earlier players first, so that calling setup again does not leave the old
        // ones unreleased.
        unset()
        players = Sound.values().associateWith { sound ->
            MediaPlayer.create(context, sound.res())
        }
    }

    internal fun unset() {
        players?.let {
            players = null
            it.forEach { (_, player) -> player.release() }
        }
    }

    internal fun play(sound: Sound) {
        // Rewinding to zero makes a repeated call start the sound from the beginning; before setup
        // or after unset the call does nothing.
        players?.get(sound)?.apply { seekTo(0) }?.start()
    }
}
