/*
 * Declares a callback contract for source changes and for attaching a StatsListener.
 */
package app.player.api.listener

interface PlayerListener {
    fun onSourceChanged(source: String)
    fun setStatsListener(listener: StatsListener)
}
