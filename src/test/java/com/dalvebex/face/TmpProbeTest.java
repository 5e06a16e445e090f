package com.dalvebex.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.dalvebex.TestServer;
import com.dalvebex.utils.ImgUtil;
import com.jalralio.JalralioHelper;
import com.jalralio.JalralioUtil;
import com.jalralio.sdk.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.*;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import android.graphics.Matrix;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFaceLandmarker.class, instrumentedPackages = "com.jalralio.sdk.FaceLandmarker")
public class TmpProbeTest {
    JalralioImageData cv(byte[] nv21) {
        Mat m = new Mat(720, 640, CvType.CV_8UC1); m.put(0,0,nv21);
        Mat bgr = new Mat(480,640,CvType.CV_8UC3);
        Imgproc.cvtColor(m, bgr, Imgproc.COLOR_YUV2BGR_NV21);
        Core.transpose(bgr,bgr); Core.flip(bgr,bgr,0); Core.flip(bgr,bgr,1);
        JalralioImageData d = new JalralioImageData(480,640,3); bgr.get(0,0,d.data); return d;
    }
    float[] feat(JalralioImageData img, String tag) {
        JalralioRect[] r = JalralioHelper.faceDetector.Detect(img);
        if (r.length == 0) { System.out.println("P " + tag + " noface"); return null; }
        JalralioPointF[] p = new JalralioPointF[5];
        JalralioHelper.faceLandmarker.mark(img, r[0], p);
        FaceAntiSpoofing.Status st = JalralioHelper.faceAntiSpoofing.Predict(img, r[0], p);
        float[] f = new float[JalralioHelper.faceRecognizer.GetExtractFeatureSize()];
        JalralioHelper.faceRecognizer.Extract(img, p, f);
        System.out.println("P " + tag + " rect " + r[0].x + "," + r[0].y + " " + r[0].width + "x" + r[0].height + " " + st);
        return f;
    }
    JalralioImageData bmp(byte[] nv21) {
        Bitmap b = ImgUtil.byteArrayRGBABitmap(nv21, 640, 480);
        Matrix m = new Matrix(); m.postRotate(-90);
        b = Bitmap.createBitmap(b, 0, 0, 640, 480, m, true);
        return JalralioUtil.ConvertToJalralioImageData(b);
    }
    @Test public void probe() {
        JalralioHelper.copyAts(RuntimeEnvironment.getApplication());
        TestServer.get();
        Bitmap own = FaceRig.stored("UploadFiles/FaceImage/42701.png");
        Bitmap other = FaceRig.stored("UploadFiles/FaceImage/42702.png");
        Bitmap str = FaceRig.stranger();
        Bitmap wall = Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888); wall.eraseColor(Color.rgb(200,205,210));
        float[] fOwn = feat(JalralioUtil.ConvertToJalralioImageData(own), "ownStored");
        float[] fOther = feat(JalralioUtil.ConvertToJalralioImageData(other), "otherStored");
        float[] fStr = feat(JalralioUtil.ConvertToJalralioImageData(str), "strangerPic");
        for (int g : new int[]{0, 4, 8, 10, 12, 16}) {
            feat(cv(FaceRig.frame(own, g)), "own cv g" + g);
            float[] a = feat(bmp(FaceRig.frame(own, g)), "own bmp g" + g);
            feat(cv(FaceRig.frame(str, g)), "str cv g" + g);
            float[] b = feat(bmp(FaceRig.frame(str, g)), "str bmp g" + g);
            feat(cv(FaceRig.frame(wall, g)), "wall cv g" + g);
            FaceRecognizer fr = JalralioHelper.faceRecognizer;
            System.out.println("P g" + g + " own~own " + fr.CalculateSimilarity(fOwn, a) + " own~str " + fr.CalculateSimilarity(fOwn, b) + " str~str " + fr.CalculateSimilarity(fStr, b));
        }
        System.out.println("P own~other " + JalralioHelper.faceRecognizer.CalculateSimilarity(fOwn, fOther));
    }
}
