// Stand-in for the native liveness check of the face engine (com.jalralio.sdk.FaceAntiSpoofing).
// No trained model can be had, so it judges the face area from the grey differences between
// neighbouring pixels, as two measures in 0..1 compared with the thresholds of SetThreshold:
// clarity (mean of the largest 5% / 20: sharp edges) and reality (median / 5: the fine texture of
// skin and sensor grain; a print or a screen held to the camera is smooth). A missing or tiny
// face, or one below the clarity threshold, is DETECTING (wait for a better frame); below the
// reality threshold it is SPOOF; otherwise REAL.
package com.jalralio.sdk;

public class FaceAntiSpoofing {

    public enum Status {
        REAL,
        SPOOF,
        DETECTING
    }

    private final JalralioModelSetting setting;
    private float clarityThreshold = 0.3f;
    private float realityThreshold = 0.8f;

    public FaceAntiSpoofing(JalralioModelSetting setting) {
        setting.requireModels("FaceAntiSpoofing");
        this.setting = setting;
    }

    public void SetThreshold(float clarity, float reality) {
        this.clarityThreshold = clarity;
        this.realityThreshold = reality;
    }

    public Status Predict(JalralioImageData image, JalralioRect face, JalralioPointF[] points) {
        if (!FaceImageOps.usable(image)) {
            return Status.DETECTING;
        }
        JalralioRect area = FaceImageOps.clip(image, face);
        if (area == null || area.width < 8 || area.height < 8) {
            return Status.DETECTING;
        }
        double[] diffs = FaceImageOps.neighbourDifferences(image, area);
        double clarity = Math.min(1.0, diffs[1] / 20.0);
        double reality = Math.min(1.0, diffs[0] / 5.0);
        if (clarity < clarityThreshold) {
            return Status.DETECTING;
        }
        if (reality < realityThreshold) {
            return Status.SPOOF;
        }
        return Status.REAL;
    }
}
