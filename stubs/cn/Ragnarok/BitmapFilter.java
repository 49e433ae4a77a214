/*
 * Replacement for the cn.Ragnarok BitmapFilter image-filter library, which no registry serves:
 * a small working version written from this app's calls. It applies the six filters that the
 * blur tray offers to the pixels of the source bitmap.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;

import java.util.Arrays;

public class BitmapFilter {

    private static final int GRAY_STYLE = 1;
    private static final int BLUR_STYLE = 3;
    private static final int PIXELATE_STYLE = 6;
    private static final int GAUSSIAN_BLUR_STYLE = 15;
    private static final int SKETCH_STYLE = 17;
    private static final int MOTION_BLUR_STYLE = 18;

    /**
     * Returns a new bitmap of src's size with the filter applied. The first option is the
     * strength (the app passes 21 to 201); any further options are not used.
     */
    public static Bitmap changeStyle(Bitmap src, int style, Object... options) {
        int strength = options.length > 0 ? ((Number) options[0]).intValue() : 1;
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        switch (style) {
            case BLUR_STYLE:
                boxBlur(px, w, h, strength / 2, strength / 2);
                break;
            case GAUSSIAN_BLUR_STYLE:
                // three box passes come close to a gaussian
                for (int i = 0; i < 3; i++) {
                    boxBlur(px, w, h, strength / 6, strength / 6);
                }
                break;
            case MOTION_BLUR_STYLE:
                boxBlur(px, w, h, strength / 2, 0);
                break;
            case PIXELATE_STYLE:
                pixelate(px, w, h, Math.max(2, strength / 4));
                break;
            case GRAY_STYLE:
                for (int i = 0; i < px.length; i++) {
                    px[i] = gray(px[i]);
                }
                break;
            case SKETCH_STYLE:
                sketch(px, w, h, Math.max(1, strength / 10));
                break;
            default:
                break;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int gray(int c) {
        int y = (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000;
        return (c & 0xff000000) | (y << 16) | (y << 8) | y;
    }

    /** Pencil sketch: the grey image colour-dodged with its blurred negative. */
    private static void sketch(int[] px, int w, int h, int radius) {
        int[] negative = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            px[i] = gray(px[i]);
            negative[i] = px[i] ^ 0x00ffffff;
        }
        boxBlur(negative, w, h, radius, radius);
        for (int i = 0; i < px.length; i++) {
            int g = px[i] & 0xff;
            int b = negative[i] & 0xff;
            int v = b >= 255 ? 255 : Math.min(255, g * 255 / (255 - b));
            px[i] = (px[i] & 0xff000000) | (v << 16) | (v << 8) | v;
        }
    }

    private static void pixelate(int[] px, int w, int h, int block) {
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                int ye = Math.min(h, by + block);
                int xe = Math.min(w, bx + block);
                long[] sum = new long[4];
                for (int y = by; y < ye; y++) {
                    for (int x = bx; x < xe; x++) {
                        add(sum, px[y * w + x], 1);
                    }
                }
                int c = average(sum, (ye - by) * (xe - bx));
                for (int y = by; y < ye; y++) {
                    for (int x = bx; x < xe; x++) {
                        px[y * w + x] = c;
                    }
                }
            }
        }
    }

    /** Box blur of the given horizontal and vertical radius, edges repeated. */
    private static void boxBlur(int[] px, int w, int h, int rx, int ry) {
        if (rx > 0) {
            blurLines(px, h, w, w, 1, rx);
        }
        if (ry > 0) {
            blurLines(px, w, h, 1, w, ry);
        }
    }

    /** Averages each of the lines over a sliding window of 2r+1 pixels. */
    private static void blurLines(int[] px, int lines, int len, int lineStep, int step, int r) {
        int[] out = new int[len];
        long[] sum = new long[4];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            Arrays.fill(sum, 0);
            for (int k = -r; k <= r; k++) {
                add(sum, px[base + clamp(k, len) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                out[i] = average(sum, 2 * r + 1);
                add(sum, px[base + clamp(i - r, len) * step], -1);
                add(sum, px[base + clamp(i + r + 1, len) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                px[base + i * step] = out[i];
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static void add(long[] sum, int c, int sign) {
        sum[0] += sign * ((c >>> 24) & 0xff);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }

    private static int average(long[] sum, int n) {
        return (int) (sum[0] / n) << 24 | (int) (sum[1] / n) << 16 | (int) (sum[2] / n) << 8
                | (int) (sum[3] / n);
    }
}
