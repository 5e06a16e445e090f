// Stand-in for the native methods of com.jalralio.sdk.FaceLandmarker (its library
// JalralioFaceLandmarkerJava can't be had). Robolectric runs it in place of the natives when
// robolectric.properties has
//   instrumentedPackages=com.jalralio.sdk.FaceLandmarker
//   shadows=com.jalralio.sdk.ShadowFaceLandmarker
// (instrumenting the class also turns its System.loadLibrary into a no-op). It places the five
// points (left eye, right eye, nose tip, left and right mouth corner) at fixed proportions of the
// face rectangle; FaceRecognizer's stand-in reads the face area back from them.
package com.jalralio.sdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FaceLandmarker.class, isInAndroidSdk = false)
public class ShadowFaceLandmarker {

    private static final double[][] PROPORTIONS = {
            {0.30, 0.38}, {0.70, 0.38}, {0.50, 0.58}, {0.35, 0.78}, {0.65, 0.78}};

    @Implementation
    protected void construct(JalralioModelSetting setting) {
        setting.requireModels("FaceLandmarker");
    }

    @Implementation
    protected void dispose() {
    }

    @Implementation
    protected int number() {
        return PROPORTIONS.length;
    }

    @Implementation
    protected void mark(JalralioImageData image, JalralioRect face, JalralioPointF[] points) {
        if (face == null || points == null) {
            return;
        }
        for (int i = 0; i < points.length && i < PROPORTIONS.length; i++) {
            points[i] = new JalralioPointF(face.x + PROPORTIONS[i][0] * face.width,
                    face.y + PROPORTIONS[i][1] * face.height);
        }
    }

    @Implementation
    protected void mark(JalralioImageData image, JalralioRect face, JalralioPointF[] points, int[] mask) {
        mark(image, face, points);
        if (mask != null) {
            for (int i = 0; i < mask.length; i++) {
                mask[i] = 0;
            }
        }
    }
}
