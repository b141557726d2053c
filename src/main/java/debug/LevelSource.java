package debug;

/**
 * Where LogConfig takes its starting log level from.
 */
interface LevelSource {
}
