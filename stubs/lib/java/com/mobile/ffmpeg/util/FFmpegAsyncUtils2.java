/*
 * Stand-in for com.mobile.ffmpeg.util.FFmpegAsyncUtils2, part of a JitPack-only wrapper of
 * mobile-ffmpeg that no registry this build uses serves. Written from utils/ShareAndDownUtils, its
 * only caller; the commands run with Debian's ffmpeg program instead of the wrapper's native library.
 */
package com.mobile.ffmpeg.util;

import java.util.Arrays;
import java.util.List;

/**
 * Runs each command line passed to execute() as one ffmpeg run: the line (without the program name,
 * e.g. " -i in.mp4 -c:v copy out.mp4") is split into arguments at whitespace, so no argument may
 * contain a space; what the callback hears is in FFmpegTask.
 */
public class FFmpegAsyncUtils2 extends FFmpegTask<String> {
    @Override
    List<String> arguments(String command) {
        return Arrays.asList(command.trim().split("\\s+"));
    }
}
