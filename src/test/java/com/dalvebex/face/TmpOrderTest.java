package com.dalvebex.face;
import android.graphics.*;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TmpOrderTest {
    @Test public void order() {
        Bitmap b = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        b.setPixel(0, 0, 0xFF102030);
        ByteBuffer buf = ByteBuffer.allocate(b.getByteCount());
        b.copyPixelsToBuffer(buf);
        byte[] a = buf.array();
        System.out.println("ORDER " + a[0] + "," + a[1] + "," + a[2] + "," + a[3]);
        Bitmap c = b.copy(Bitmap.Config.ARGB_8888, true);
        ByteBuffer buf2 = ByteBuffer.allocate(c.getByteCount()); c.copyPixelsToBuffer(buf2);
        a = buf2.array();
        System.out.println("ORDER copy " + a[0] + "," + a[1] + "," + a[2] + "," + a[3]);
        Bitmap d = Bitmap.createBitmap(new int[]{0xFF102030, 0xFF102030}, 2, 1, Bitmap.Config.ARGB_8888);
        ByteBuffer buf3 = ByteBuffer.allocate(d.getByteCount()); d.copyPixelsToBuffer(buf3);
        a = buf3.array();
        System.out.println("ORDER fromInts " + a[0] + "," + a[1] + "," + a[2] + "," + a[3]);
    }
}
