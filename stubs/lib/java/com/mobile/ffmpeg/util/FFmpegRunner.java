/*
 * Part of the stand-in for the JitPack-only com.mobile.ffmpeg wrapper (see FFmpegAsyncUtils): runs
 * one command with Debian's ffmpeg program in place of the wrapper's bundled native library.
 */
package com.mobile.ffmpeg.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the ffmpeg program found on PATH with one command's arguments, collecting what it prints and
 * turning the "time=" of its status lines into a percentage of the longest input "Duration:".
 */
class FFmpegRunner {
    interface Listener {
        void onProgress(int percent);

        boolean isCancelled();
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    /** Everything ffmpeg printed (stdout and stderr), or the reason it could not run. */
    String output = "";

    /**
     * @return ffmpeg's exit code; -1 when cancelled or when the program could not be run
     */
    int run(List<String> arguments, Listener listener) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(arguments);
        StringBuilder log = new StringBuilder();
        Process process = null;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // Nothing is typed to ffmpeg: with stdin closed, an overwrite prompt answers no.
            process.getOutputStream().close();
            double duration = 0;
            int lastPercent = -1;
            StringBuilder line = new StringBuilder();
            try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                int c;
                while ((c = reader.read()) != -1) {
                    log.append((char) c);
                    // Status lines end in '\r', log lines in '\n'.
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    if (listener.isCancelled()) {
                        process.destroy();
                        output = log.toString();
                        return -1;
                    }
                    Matcher d = DURATION.matcher(line);
                    if (d.find()) {
                        duration = Math.max(duration, seconds(d));
                    }
                    Matcher t = TIME.matcher(line);
                    if (t.find() && duration > 0) {
                        int percent = (int) Math.min(100, seconds(t) * 100 / duration);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onProgress(percent);
                        }
                    }
                    line.setLength(0);
                }
            }
            int exitCode = process.waitFor();
            output = log.toString();
            return listener.isCancelled() ? -1 : exitCode;
        } catch (IOException e) {
            if (process != null) {
                process.destroy();
            }
            output = "ffmpeg could not be run: " + e.getMessage();
            return -1;
        } catch (InterruptedException e) {
            // AsyncTask.cancel(true) interrupts the worker thread.
            process.destroy();
            output = log.toString();
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
