/*
 * Stand-in for com.mobile.ffmpeg.Level, part of a JitPack-only wrapper of mobile-ffmpeg that no
 * registry this build uses serves. ffmpeg/log/LogLevelMap switches over its ten constants, which name
 * ffmpeg's log levels (AV_LOG_* in libavutil/log.h, from quietest to most verbose) plus the
 * wrapper's own STDERR level.
 */
package com.mobile.ffmpeg;

public enum Level {
    AV_LOG_STDERR,
    AV_LOG_QUIET,
    AV_LOG_PANIC,
    AV_LOG_FATAL,
    AV_LOG_ERROR,
    AV_LOG_WARNING,
    AV_LOG_INFO,
    AV_LOG_VERBOSE,
    AV_LOG_DEBUG,
    AV_LOG_TRACE
}
