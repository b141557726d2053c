package app.player.api.listener

interface StatsListener {
    fun onStart(source: String?)
    fun onError(source: String?, errorCode: Int, errorMessage: String?)
    /**
     * Only url is nullable; every other argument is always supplied. Sources and messages come
     * from the cache listener, where a missing url arrives as null.
     */
    fun onProgress(
        url: String?,
        durationMs: Long,
        position: Long,
        fullDuration: Long,
        playedElapsedRealtime: Long
    )
}
