// Stand-in for the app's HTTP server: draws the stored pictures of seed users (face photo,
// handwritten signature) as small PNG files, so the picture addresses the server hands out load.
package com.dalvebex.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Pictures {

    private Pictures() {
    }

    /** A 200x240 head-and-shoulders portrait; seed varies the colours a little per user. */
    static byte[] face(long seed) {
        int w = 200;
        int h = 240;
        int[] rgb = new int[w * h];
        int skin = 0xE8C0A0 - (int) (seed % 5) * 0x060606;
        int coat = 0x203040 + (int) (seed % 7) * 0x080808;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = 0xDDE8F2;
                double hx = (x - 100) / 48.0;
                double hy = (y - 100) / 62.0;
                if (hx * hx + hy * hy <= 1) {
                    c = skin;
                    if (y < 60 && hx * hx + ((y - 70) / 40.0) * ((y - 70) / 40.0) <= 1.4) {
                        c = 0x2A2420; // hair
                    }
                    if ((Math.abs(x - 82) < 5 || Math.abs(x - 118) < 5) && Math.abs(y - 95) < 3) {
                        c = 0x202020; // eyes
                    }
                    if (Math.abs(x - 100) < 14 && Math.abs(y - 128) < 2) {
                        c = 0xA05050; // mouth
                    }
                } else if (y > 170) {
                    double sx = (x - 100) / 95.0;
                    double sy = (y - 250) / 80.0;
                    if (sx * sx + sy * sy <= 1) {
                        c = coat;
                    }
                }
                rgb[y * w + x] = c;
            }
        }
        return png(w, h, rgb);
    }

    /** A 300x100 white card with a dark handwritten-looking stroke. */
    static byte[] signature(long seed) {
        int w = 300;
        int h = 100;
        int[] rgb = new int[w * h];
        java.util.Arrays.fill(rgb, 0xFFFFFF);
        double f = 0.05 + (seed % 4) * 0.01;
        for (int x = 20; x < 280; x++) {
            int y = (int) (50 + 25 * Math.sin(x * f) * Math.cos(x * f / 3));
            for (int d = -2; d <= 2; d++) {
                if (y + d >= 0 && y + d < h) {
                    rgb[(y + d) * w + x] = 0x101010;
                }
            }
        }
        return png(w, h, rgb);
    }

    /** A w x h PNG whose pixel (x, y) has the colour 0xRRGGBB that pixel gives. */
    static byte[] draw(int w, int h, IntBinaryOperator pixel) {
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rgb[y * w + x] = pixel.applyAsInt(x, y);
            }
        }
        return png(w, h, rgb);
    }

    private static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0); // filter: none
                for (int x = 0; x < w; x++) {
                    int c = rgb[y * w + x];
                    z.write(c >> 16 & 0xff);
                    z.write(c >> 8 & 0xff);
                    z.write(c & 0xff);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(header);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", raw.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
