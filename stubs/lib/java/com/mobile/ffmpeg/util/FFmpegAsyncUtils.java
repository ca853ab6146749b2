/*
 * Stand-in for com.mobile.ffmpeg.util.FFmpegAsyncUtils, part of a JitPack-only wrapper of
 * mobile-ffmpeg that no registry this build uses serves. Written from utils/ShareAndDownUtils, its
 * only caller; the commands run with Debian's ffmpeg program instead of the wrapper's native library.
 */
package com.mobile.ffmpeg.util;

import java.util.Arrays;
import java.util.List;

/**
 * Runs each command passed to execute() as the arguments of one ffmpeg run (without the program
 * name, e.g. {"-y", "-i", in, out}); what the callback hears is in FFmpegTask.
 */
public class FFmpegAsyncUtils extends FFmpegTask<String[]> {
    @Override
    List<String> arguments(String[] command) {
        return Arrays.asList(command);
    }
}
