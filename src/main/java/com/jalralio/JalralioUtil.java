/*
 * Bridges Android data and the SDK. copyAssetsToDst mirrors an asset folder tree onto the file
 * system, and ConvertToJalralioImageData turns a Bitmap into three-channel BGR bytes through
 * getPixelsBGR.
 */
package com.jalralio;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalralio.sdk.JalralioImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class JalralioUtil {

    /**
     * 复制assets资源到内置存储
     * @param context 上下文
     * @param src 源文件
     * @param dst 目标目录
     */
    public static void copyAssetsToDst(Context context, String src, String dst)
    {
        try
        {
            // A non-empty listing means src is an asset folder, so the target directory is created
            // and each entry is copied recursively; an empty listing treats src as a single file.
            String fileNames[] = context.getAssets().list(src);

            if (fileNames.length > 0)
            {
                File file = new File(dst);
                if (!file.exists())
                    file.mkdirs();
                for (String fileName : fileNames) {
                    // At the asset root there is no prefix to join, so the bare entry name is
                    // used.
                    if (!src.equals(""))
                        copyAssetsToDst(context, src + File.separator + fileName, dst + File.separator + fileName);
                    else
                        copyAssetsToDst(context, fileName, dst + File.separator + fileName);
                }
            }
            else
            {
                File file = new File(dst);
                InputStream is = context.getAssets().open(src);
                try
                {
                    FileOutputStream fos = new FileOutputStream(file);
                    try
                    {
                        // Copies in 1024-byte chunks until read returns -1; the nested finally
                        // blocks close both streams even if a write fails.
                        byte[] buffer = new byte[1024];
                        int byteCount=0;
                        while ((byteCount=is.read(buffer))!=-1)
                        {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.flush();
                    }
                    finally
                    {
                        fos.close();
                    }
                }
                finally
                {
                    is.close();
                }
            }
        }
        catch (Exception e)
        {
            // Errors are only printed, so callers must check the copied files themselves.
            e.printStackTrace();
        }
    }

    /**
     * Bitmap转SeetaImageData（BGR）
     */
    public static JalralioImageData ConvertToJalralioImageData(Bitmap bitmap) {
        // The ARGB_8888 copy guarantees the four bytes per pixel that getPixelsBGR's stride needs,
        // and it leaves the caller's bitmap untouched.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        JalralioImageData imageData = new JalralioImageData(bitmap.getWidth(), bitmap.getHeight(), 3);
        imageData.data = getPixelsBGR(bitmap);
        return imageData;
    }
    /**
     * ARGB转BGR
     */
    public static byte[] getPixelsBGR(Bitmap image) {
        // calculate how many bytes our image consists of
        int bytes = image.getByteCount();

        ByteBuffer buffer = ByteBuffer.allocate(bytes); // Create a new buffer
        image.copyPixelsToBuffer(buffer); // Move the byte data to the buffer

        byte[] temp = buffer.array(); // Get the underlying array containing the pixel data

        byte[] pixels = new byte[(temp.length/4) * 3]; // Allocate for BGR

        // ARGB_8888 pixels reach the buffer as R, G, B, A, so the first and third bytes swap and
        // alpha is dropped; for example, a 2x1 bitmap gives 8 input bytes and 6 output bytes, and
        // pixel 1's blue moves from temp[6] to pixels[3].
        for (int i = 0; i < temp.length/4; i++)
        {
            pixels[i*3] = temp[i*4+2]; //B
            pixels[i*3+1] = temp[i*4+1]; //G
            pixels[i*3+2] = temp[i*4]; //R
        }

        return pixels;
    }


}
