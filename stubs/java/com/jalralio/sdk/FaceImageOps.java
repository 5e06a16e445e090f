// Stand-in helper for the native face engine (com.jalralio.sdk): the image arithmetic shared by
// FaceDetector, FaceRecognizer and FaceAntiSpoofing. No trained model is available, so faces are
// found and compared from plain image statistics (see each engine's comment).
package com.jalralio.sdk;

import java.util.ArrayDeque;

final class FaceImageOps {

    /** Luminance spread (0..255) below which an image counts as blank. */
    static final double BLANK_STDDEV = 6.0;

    private FaceImageOps() {
    }

    static boolean usable(JalralioImageData img) {
        return img != null && img.data != null && img.width > 0 && img.height > 0
                && img.channels >= 1 && img.data.length >= img.width * img.height * img.channels;
    }

    /** Luminance 0..255 of pixel (x, y); BGR order for 3 or 4 channels. */
    static int grey(JalralioImageData img, int x, int y) {
        int i = (y * img.width + x) * img.channels;
        if (img.channels < 3) {
            return img.data[i] & 0xff;
        }
        int b = img.data[i] & 0xff, g = img.data[i + 1] & 0xff, r = img.data[i + 2] & 0xff;
        return (299 * r + 587 * g + 114 * b) / 1000;
    }

    /** {r, g, b} of pixel (x, y). */
    static int[] rgb(JalralioImageData img, int x, int y) {
        int i = (y * img.width + x) * img.channels;
        if (img.channels < 3) {
            int v = img.data[i] & 0xff;
            return new int[]{v, v, v};
        }
        return new int[]{img.data[i + 2] & 0xff, img.data[i + 1] & 0xff, img.data[i] & 0xff};
    }

    /** Skin tone rule in YCrCb space. */
    static boolean skin(int r, int g, int b) {
        double y = 0.299 * r + 0.587 * g + 0.114 * b;
        double cr = (r - y) * 0.713 + 128;
        double cb = (b - y) * 0.564 + 128;
        return y > 40 && cr >= 135 && cr <= 180 && cb >= 80 && cb <= 130;
    }

    /**
     * Differences between neighbouring pixels (right and below) over a grid of at most 128 x 128
     * points of the rectangle, at full resolution: {median, mean of the largest 5%}. The median
     * tells fine texture (skin and sensor grain; a print or a screen is smooth), the top mean tells
     * how sharp the edges are.
     */
    static double[] neighbourDifferences(JalralioImageData img, JalralioRect r) {
        int[] hist = new int[256];
        int stepX = Math.max(1, r.width / 128), stepY = Math.max(1, r.height / 128);
        int total = 0;
        for (int y = r.y; y < r.y + r.height - 1; y += stepY) {
            for (int x = r.x; x < r.x + r.width - 1; x += stepX) {
                int v = grey(img, x, y);
                hist[Math.abs(grey(img, x + 1, y) - v)]++;
                hist[Math.abs(grey(img, x, y + 1) - v)]++;
                total += 2;
            }
        }
        if (total == 0) {
            return new double[]{0, 0};
        }
        int median = 0;
        for (int acc = 0; median < 255; median++) {
            acc += hist[median];
            if (acc * 2 >= total) {
                break;
            }
        }
        int want = Math.max(1, total / 20), taken = 0;
        double topSum = 0;
        for (int d = 255; d >= 0 && taken < want; d--) {
            int use = Math.min(hist[d], want - taken);
            topSum += (double) use * d;
            taken += use;
        }
        return new double[]{median, topSum / taken};
    }

    /** The rectangle clipped to the image, or null when nothing of it is inside. */
    static JalralioRect clip(JalralioImageData img, JalralioRect r) {
        if (r == null) {
            return null;
        }
        int x0 = Math.max(0, r.x), y0 = Math.max(0, r.y);
        int x1 = Math.min(img.width, r.x + r.width), y1 = Math.min(img.height, r.y + r.height);
        if (x1 - x0 < 2 || y1 - y0 < 2) {
            return null;
        }
        return new JalralioRect(x0, y0, x1 - x0, y1 - y0);
    }

    /**
     * Grey values of the rectangle resampled to size x size by area averaging.
     */
    static double[] thumbnail(JalralioImageData img, JalralioRect r, int size) {
        double[] out = new double[size * size];
        for (int ty = 0; ty < size; ty++) {
            int ya = r.y + ty * r.height / size, yb = Math.max(ya + 1, r.y + (ty + 1) * r.height / size);
            for (int tx = 0; tx < size; tx++) {
                int xa = r.x + tx * r.width / size, xb = Math.max(xa + 1, r.x + (tx + 1) * r.width / size);
                int stepY = Math.max(1, (yb - ya) / 6), stepX = Math.max(1, (xb - xa) / 6);
                double sum = 0;
                int n = 0;
                for (int y = ya; y < yb && y < img.height; y += stepY) {
                    for (int x = xa; x < xb && x < img.width; x += stepX) {
                        sum += grey(img, x, y);
                        n++;
                    }
                }
                out[ty * size + tx] = n == 0 ? 0 : sum / n;
            }
        }
        return out;
    }

    /**
     * Finds the largest face-like region: the largest connected skin-toned area when there is one
     * of at least 1% of the image, otherwise the largest area that stands out from the colour of
     * the image border. Returns null for a blank image.
     */
    static JalralioRect findFace(JalralioImageData img) {
        // Work on block means of a grid of at most 80 cells a side: this also evens out sensor
        // noise, so a plain wall in a grainy frame stays blank.
        int step = Math.max(1, (Math.max(img.width, img.height) + 79) / 80);
        int gw = (img.width + step - 1) / step, gh = (img.height + step - 1) / step;
        int[] r = new int[gw * gh], g = new int[gw * gh], b = new int[gw * gh];
        int ch = img.channels;
        double sum = 0, sq = 0;
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                int sr = 0, sg = 0, sb = 0, cnt = 0;
                for (int y = gy * step; y < Math.min(img.height, (gy + 1) * step); y++) {
                    for (int x = gx * step; x < Math.min(img.width, (gx + 1) * step); x++) {
                        int i = (y * img.width + x) * ch;
                        if (ch < 3) {
                            int v = img.data[i] & 0xff;
                            sr += v;
                            sg += v;
                            sb += v;
                        } else {
                            sb += img.data[i] & 0xff;
                            sg += img.data[i + 1] & 0xff;
                            sr += img.data[i + 2] & 0xff;
                        }
                        cnt++;
                    }
                }
                int k = gy * gw + gx;
                r[k] = sr / cnt;
                g[k] = sg / cnt;
                b[k] = sb / cnt;
                double v = 0.299 * r[k] + 0.587 * g[k] + 0.114 * b[k];
                sum += v;
                sq += v * v;
            }
        }
        int n = gw * gh;
        double mean = sum / n;
        double std = Math.sqrt(Math.max(0, sq / n - mean * mean));
        if (std < BLANK_STDDEV) {
            return null;
        }

        boolean[] mask = new boolean[n];
        int count = 0;
        for (int k = 0; k < n; k++) {
            if (skin(r[k], g[k], b[k])) {
                mask[k] = true;
                count++;
            }
        }
        int[] box = count >= Math.max(4, n / 100) ? largestComponent(mask, gw, gh) : null;
        if (box != null && touchedSides(box, gw, gh) >= 3) {
            // Skin-toned area reaching three sides of the picture: that is the background.
            box = null;
        }
        if (box == null) {
            // Colour of the border, taken as the background.
            double br = 0, bg = 0, bb = 0;
            int bn = 0;
            for (int gx = 0; gx < gw; gx++) {
                for (int gy : new int[]{0, gh - 1}) {
                    int k = gy * gw + gx;
                    br += r[k]; bg += g[k]; bb += b[k]; bn++;
                }
            }
            for (int gy = 1; gy < gh - 1; gy++) {
                for (int gx : new int[]{0, gw - 1}) {
                    int k = gy * gw + gx;
                    br += r[k]; bg += g[k]; bb += b[k]; bn++;
                }
            }
            br /= bn; bg /= bn; bb /= bn;
            double limit = Math.max(24, std);
            for (int k = 0; k < n; k++) {
                double d = Math.abs(r[k] - br) + Math.abs(g[k] - bg) + Math.abs(b[k] - bb);
                mask[k] = d > limit;
            }
            box = largestComponent(mask, gw, gh);
            if (box == null) {
                return null;
            }
        }
        int x0 = box[0] * step, y0 = box[1] * step;
        int x1 = Math.min(img.width, (box[2] + 1) * step), y1 = Math.min(img.height, (box[3] + 1) * step);
        int min = Math.max(8, Math.min(img.width, img.height) / 20);
        if (x1 - x0 < min || y1 - y0 < min) {
            return null;
        }
        return new JalralioRect(x0, y0, x1 - x0, y1 - y0);
    }

    private static int touchedSides(int[] box, int w, int h) {
        return (box[0] == 0 ? 1 : 0) + (box[1] == 0 ? 1 : 0) + (box[2] == w - 1 ? 1 : 0) + (box[3] == h - 1 ? 1 : 0);
    }

    /** Bounding box {minX, minY, maxX, maxY} of the largest 4-connected true area, or null. */
    private static int[] largestComponent(boolean[] mask, int w, int h) {
        boolean[] seen = new boolean[mask.length];
        int[] best = null;
        int bestSize = 0;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < mask.length; start++) {
            if (!mask[start] || seen[start]) {
                continue;
            }
            int size = 0, minX = w, minY = h, maxX = -1, maxY = -1;
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int k = queue.poll();
                int x = k % w, y = k / w;
                size++;
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                if (x > 0 && mask[k - 1] && !seen[k - 1]) { seen[k - 1] = true; queue.add(k - 1); }
                if (x < w - 1 && mask[k + 1] && !seen[k + 1]) { seen[k + 1] = true; queue.add(k + 1); }
                if (y > 0 && mask[k - w] && !seen[k - w]) { seen[k - w] = true; queue.add(k - w); }
                if (y < h - 1 && mask[k + w] && !seen[k + w]) { seen[k + w] = true; queue.add(k + w); }
            }
            if (size > bestSize) {
                bestSize = size;
                best = new int[]{minX, minY, maxX, maxY};
            }
        }
        return bestSize >= 4 ? best : null;
    }

    /**
     * The face rectangle implied by five landmarks (left eye, right eye, nose, left and right
     * mouth corner), the inverse of the proportions the landmarker stand-in places them at: eyes
     * at 30% / 70% of the width and 38% of the height, the mouth at 78%. Null when any is missing.
     */
    static JalralioRect rectFromLandmarks(JalralioPointF[] p) {
        if (p == null || p.length < 5) {
            return null;
        }
        for (int i = 0; i < 5; i++) {
            if (p[i] == null) {
                return null;
            }
        }
        double eyeX = (p[0].x + p[1].x) / 2, eyeY = (p[0].y + p[1].y) / 2;
        double mouthY = (p[3].y + p[4].y) / 2;
        double eyeDist = Math.hypot(p[1].x - p[0].x, p[1].y - p[0].y);
        double w = eyeDist / 0.4;
        double h = (mouthY - eyeY) / 0.4;
        if (w < 2 || h < 2) {
            return null;
        }
        return new JalralioRect((int) Math.round(eyeX - w / 2), (int) Math.round(eyeY - 0.38 * h),
                (int) Math.round(w), (int) Math.round(h));
    }
}
