/* Part of the backend stand-in (stubs/server; see StubServer): the app's backend can't be had. */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * The server's media work: sniffing uploads, reading them as images, the per-style colour treatments that make
 * task outputs, videos made from frames with Debian's ffmpeg program, and the solid-colour placeholders of the
 * catalogue (PNG, GIF, and MP4 cached under the temp dir).
 */
final class Media {

    /** Output videos: this many frames at FRAME_RATE frames a second. */
    static final int FRAMES = 4;
    static final int FRAME_RATE = 2;
    static final int VIDEO_SECONDS = FRAMES / FRAME_RATE;
    private static final int MAX_SIDE = 512;
    private static final int PLACEHOLDER_SIDE = 320;
    private static final Path PLACEHOLDER_VIDEOS = Path.of(System.getProperty("java.io.tmpdir"), "stubserver-media");
    private static final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();

    private Media() {
    }

    /** The file extension the bytes really are, whatever the upload's name and type say. */
    static String sniff(byte[] b) {
        if (starts(b, 0, 0xFF, 0xD8, 0xFF)) return "jpg";
        if (starts(b, 0, 0x89, 'P', 'N', 'G')) return "png";
        if (starts(b, 0, 'G', 'I', 'F', '8')) return "gif";
        if (starts(b, 0, 'R', 'I', 'F', 'F') && starts(b, 8, 'W', 'E', 'B', 'P')) return "webp";
        if (starts(b, 0, 'B', 'M')) return "bmp";
        return "bin";
    }

    private static boolean starts(byte[] b, int offset, int... magic) {
        if (b.length < offset + magic.length) return false;
        for (int i = 0; i < magic.length; i++) {
            if ((b[offset + i] & 0xFF) != magic[i]) return false;
        }
        return true;
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "bmp": return "image/bmp";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    /** The file as an RGB image in its own size, or null when it can't be read as an image. */
    static BufferedImage read(Path file) {
        try {
            BufferedImage image = ImageIO.read(file.toFile());
            return image == null ? null : scaled(image, image.getWidth(), image.getHeight());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Whether the centre half of the image holds more than one flat colour (luminance spread above JPEG noise). */
    static boolean hasDetail(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        int min = 255, max = 0;
        for (int y = h / 4; y < h * 3 / 4; y++) {
            for (int x = w / 4; x < w * 3 / 4; x++) {
                int rgb = image.getRGB(x, y);
                int lum = (((rgb >> 16) & 0xff) * 3 + ((rgb >> 8) & 0xff) * 6 + (rgb & 0xff)) / 10;
                min = Math.min(min, lum);
                max = Math.max(max, lum);
            }
        }
        return max - min > 24;
    }

    /** The image shrunk to at most MAX_SIDE pixels on its longer side. */
    static BufferedImage fit(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        double scale = Math.min(1.0, (double) MAX_SIDE / Math.max(w, h));
        return scaled(image, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)));
    }

    private static BufferedImage scaled(BufferedImage image, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** The centre of the image seen through 1/factor of its width and height, in the same size. */
    static BufferedImage zoom(BufferedImage image, double factor) {
        int w = image.getWidth();
        int h = image.getHeight();
        int cw = Math.max(1, (int) (w / factor));
        int ch = Math.max(1, (int) (h / factor));
        return scaled(image.getSubimage((w - cw) / 2, (h - ch) / 2, cw, ch), w, h);
    }

    /**
     * The image under one of six colour treatments (grey, sepia, negative, posterised, tinted, channels turned),
     * chosen by the style code and the variant number, so a style always gives the same look and a pack's images
     * differ from each other.
     */
    static BufferedImage treat(BufferedImage image, String styleCode, int variant) {
        int seed = styleCode.hashCode() + 31 * variant;
        int mode = Math.floorMod(seed, 6);
        Color tint = Color.getHSBColor(Math.floorMod(seed, 360) / 360f, 0.7f, 1f);
        int w = image.getWidth();
        int h = image.getHeight();
        int[] px = image.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < px.length; i++) {
            int r = (px[i] >> 16) & 0xFF;
            int g = (px[i] >> 8) & 0xFF;
            int b = px[i] & 0xFF;
            int grey = (r * 30 + g * 59 + b * 11) / 100;
            int nr, ng, nb;
            switch (mode) {
                case 0: nr = ng = nb = grey; break;
                case 1: nr = grey * 240 / 200; ng = grey * 200 / 200; nb = grey * 145 / 200; break;
                case 2: nr = 255 - r; ng = 255 - g; nb = 255 - b; break;
                case 3: nr = r / 64 * 85; ng = g / 64 * 85; nb = b / 64 * 85; break;
                case 4: nr = (r + tint.getRed()) / 2; ng = (g + tint.getGreen()) / 2; nb = (b + tint.getBlue()) / 2; break;
                default: nr = b; ng = r; nb = g; break;
            }
            px[i] = (Math.min(255, nr) << 16) | (Math.min(255, ng) << 8) | Math.min(255, nb);
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    static void writeJpeg(BufferedImage image, Path file) throws IOException {
        if (!ImageIO.write(image, "jpg", file.toFile())) throw new IOException("no JPEG writer");
    }

    /** An H.264 (yuv420p) MP4 of the frames, FRAME_RATE frames a second, made with ffmpeg in work. */
    static void writeVideo(List<BufferedImage> frames, Path work, Path out) throws IOException {
        Files.createDirectories(work);
        for (int i = 0; i < frames.size(); i++) {
            ImageIO.write(frames.get(i), "png", work.resolve("frame" + (i + 1) + ".png").toFile());
        }
        ffmpeg("-framerate", String.valueOf(FRAME_RATE), "-start_number", "1", "-i", work.resolve("frame%d.png").toString(),
                "-vf", "fps=10,scale=trunc(iw/2)*2:trunc(ih/2)*2", "-c:v", "libx264", "-pix_fmt", "yuv420p",
                "-movflags", "+faststart", out.toString());
    }

    /** The bytes of a catalogue placeholder: a solid image of the colour, or a one-second video of it. */
    static byte[] placeholder(String name, String colour) throws IOException {
        byte[] cached = placeholders.get(name);
        if (cached != null) return cached;
        byte[] bytes;
        if (name.endsWith(".mp4")) {
            bytes = Files.readAllBytes(placeholderVideo(name, colour));
        } else {
            BufferedImage image = new BufferedImage(PLACEHOLDER_SIDE, PLACEHOLDER_SIDE, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(colour));
            g.fillRect(0, 0, PLACEHOLDER_SIDE, PLACEHOLDER_SIDE);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, name.endsWith(".gif") ? "gif" : "png", out);
            bytes = out.toByteArray();
        }
        placeholders.put(name, bytes);
        return bytes;
    }

    /** Made once per name and colour, kept under the temp dir for later runs. */
    private static Path placeholderVideo(String name, String colour) throws IOException {
        Path video = PLACEHOLDER_VIDEOS.resolve(name.replace(".mp4", "") + "-" + colour.substring(1).toLowerCase() + ".mp4");
        if (Files.exists(video)) return video;
        Files.createDirectories(PLACEHOLDER_VIDEOS);
        Path part = Files.createTempFile(PLACEHOLDER_VIDEOS, "part-", ".mp4");
        ffmpeg("-f", "lavfi", "-i", "color=c=0x" + colour.substring(1) + ":s=" + PLACEHOLDER_SIDE + "x" + PLACEHOLDER_SIDE
                + ":d=1:r=10", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-movflags", "+faststart", part.toString());
        Files.move(part, video, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        return video;
    }

    private static void ffmpeg(String... args) throws IOException {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-loglevel", "error", "-y"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (!process.waitFor(30, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException("ffmpeg took too long");
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
        if (process.exitValue() != 0) throw new IOException("ffmpeg failed: " + output.trim());
    }
}
