// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode): the scanner view that decodes with
// zxing core. Camera frames come through QRCodeView; decodeFrame(Bitmap) decodes a still picture
// the same way (and, while spotting, reports it to the delegate like a camera frame).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public ZXingView(Context context) {
        this(context, null);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    /**
     * Decodes a picture (transparent parts count as white, a white quiet zone is added round it).
     * Returns the text, or null when there is no readable code.
     */
    public String decodeFrame(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        int border = Math.max(8, Math.max(w, h) / 10);
        int W = w + 2 * border;
        int H = h + 2 * border;
        byte[] lum = new byte[W * H];
        java.util.Arrays.fill(lum, (byte) 0xff);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int a = c >>> 24;
                int r = ((c >> 16) & 0xff) * a / 255 + (255 - a);
                int g = ((c >> 8) & 0xff) * a / 255 + (255 - a);
                int b = (c & 0xff) * a / 255 + (255 - a);
                lum[(y + border) * W + x + border] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        }
        String text = decode(new PlanarYUVLuminanceSource(lum, W, H, 0, 0, W, H, false));
        handleResult(text);
        return text;
    }

    private synchronized String decode(LuminanceSource source) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            Result r = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return r.getText();
        } catch (ReaderException e) {
            reader.reset();
            try {
                Result r = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                return r.getText();
            } catch (ReaderException e2) {
                return null;
            }
        } finally {
            reader.reset();
        }
    }
}
