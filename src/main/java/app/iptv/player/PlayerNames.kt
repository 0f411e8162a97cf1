package app.iptv.player

/** isPlaying() as the screens read it, a property. */
val PlayerController.isPlaying: Boolean get() = isPlaying()
