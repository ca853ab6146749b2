/*
 * Holds a lookup table from Level ordinals to the case numbers 1 to 10, filled once when the class
 * initializes, so a switch can branch on these numbers instead of on the enum.
 */
package ffmpeg.log;

import com.mobile.ffmpeg.Level;

/**
 * Maps each {@link Level} ordinal to its case index for switch statements over log levels.
 */
public abstract class LogLevelMap {
    /**
     * Sized from the Level values at run time; any level not assigned below keeps the default 0,
     * which matches no case number.
     */
    public static final int[] $SwitchMap$com$mobile$ffmpeg$Level = new int[Level.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from Level at run time leaves
        // only its own slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_QUIET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_TRACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_STDERR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_VERBOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_INFO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_WARNING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_FATAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mobile$ffmpeg$Level[Level.AV_LOG_PANIC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
