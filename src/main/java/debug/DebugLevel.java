package debug;

// Level picked from the debug mode flag
class DebugLevel implements LevelSource {
    private int level;

    DebugLevel(boolean debugMode) {
        // Debug mode maps to level 0, anything else to 3.
        level = (debugMode) ? 0 : 3;
    }
}
