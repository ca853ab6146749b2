package com.camera.ai.cute.cooraft.utils;

/**
 * Builds FFmpeg argument lists. An array keeps each path one argument, so it goes through
 * ShareAndDownUtils' String[] overload of execFFmpegBinary.
 */
public class FFmpegUtil {

    /**
     * Draws the watermark PNG over inVideo, centred horizontally with its bottom edge 20 px above
     * the video's, and writes outVideo (overwritten if it exists). The video is re-encoded with
     * libx264; the audio is copied.
     */
    public static String[] addWaterMark(String inVideo, String watermarkPng, String outVideo) {
        return new String[]{"-y", "-i", inVideo, "-i", watermarkPng,
                "-filter_complex", "overlay=(main_w-overlay_w)/2:main_h-overlay_h-20",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-preset", "ultrafast", "-c:a", "copy", outVideo};
    }
}
