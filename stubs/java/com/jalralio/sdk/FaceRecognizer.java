// Stand-in for the native face recogniser of the face engine (com.jalralio.sdk.FaceRecognizer).
// No trained model can be had, so the feature of a face is computed from its pixels: a 16x16 grey
// thumbnail of the face area (mean removed, unit length, weight 0.7) followed by a 4x4x4 colour
// histogram of it (mean removed, unit length, weight 0.3). The face area comes from the five
// landmarks, or from FaceDetector when they are missing. Similarity is the cosine of two features
// (0 when negative): the same face photographed again scores close to 1, another face low.
package com.jalralio.sdk;

public class FaceRecognizer {

    private static final int THUMB = 16;
    private static final int BINS = 4;
    private static final int FEATURE_SIZE = THUMB * THUMB + BINS * BINS * BINS;

    private final JalralioModelSetting setting;

    public FaceRecognizer(JalralioModelSetting setting) {
        setting.requireModels("FaceRecognizer");
        this.setting = setting;
    }

    public int GetExtractFeatureSize() {
        return FEATURE_SIZE;
    }

    /**
     * Fills features (at least GetExtractFeatureSize() long) and returns true, or returns false
     * when no face area can be found.
     */
    public boolean Extract(JalralioImageData image, JalralioPointF[] points, float[] features) {
        if (features == null || !FaceImageOps.usable(image)) {
            return false;
        }
        JalralioRect face = FaceImageOps.clip(image, FaceImageOps.rectFromLandmarks(points));
        if (face == null) {
            face = FaceImageOps.findFace(image);
        }
        if (face == null) {
            return false;
        }
        double[] thumb = FaceImageOps.thumbnail(image, face, THUMB);
        double[] hist = new double[BINS * BINS * BINS];
        int step = Math.max(1, Math.max(face.width, face.height) / 64);
        for (int y = face.y; y < face.y + face.height; y += step) {
            for (int x = face.x; x < face.x + face.width; x += step) {
                int[] c = FaceImageOps.rgb(image, x, y);
                hist[(c[0] * BINS / 256) * BINS * BINS + (c[1] * BINS / 256) * BINS + c[2] * BINS / 256]++;
            }
        }
        normalise(thumb, 0.7);
        normalise(hist, 0.3);
        int n = Math.min(features.length, FEATURE_SIZE);
        for (int i = 0; i < n; i++) {
            features[i] = (float) (i < thumb.length ? thumb[i] : hist[i - thumb.length]);
        }
        return true;
    }

    public float CalculateSimilarity(float[] features1, float[] features2) {
        if (features1 == null || features2 == null) {
            return 0f;
        }
        int n = Math.min(features1.length, features2.length);
        double dot = 0, n1 = 0, n2 = 0;
        for (int i = 0; i < n; i++) {
            dot += features1[i] * features2[i];
            n1 += features1[i] * features1[i];
            n2 += features2[i] * features2[i];
        }
        if (n1 == 0 || n2 == 0) {
            return 0f;
        }
        return (float) Math.max(0, dot / Math.sqrt(n1 * n2));
    }

    /** Removes the mean and scales to length sqrt(weight); a flat vector becomes all zeros. */
    private static void normalise(double[] v, double weight) {
        double mean = 0;
        for (double d : v) {
            mean += d;
        }
        mean /= v.length;
        double len = 0;
        for (int i = 0; i < v.length; i++) {
            v[i] -= mean;
            len += v[i] * v[i];
        }
        len = Math.sqrt(len);
        double scale = len < 1e-9 ? 0 : Math.sqrt(weight) / len;
        for (int i = 0; i < v.length; i++) {
            v[i] *= scale;
        }
    }
}
