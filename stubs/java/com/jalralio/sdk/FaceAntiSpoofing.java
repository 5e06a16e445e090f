// Stand-in for the native liveness check of the face engine (com.jalralio.sdk.FaceAntiSpoofing).
// No trained model can be had, so it judges the face area by two image measures in 0..1, compared
// with the thresholds of SetThreshold: clarity (mean grey gradient / 4) and reality (grey spread
// / 25, a flat print or screen shows little). A missing or tiny face, or one below the clarity
// threshold, is DETECTING (wait for a better frame); below the reality threshold it is SPOOF;
// otherwise REAL.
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
        double[] thumb = FaceImageOps.thumbnail(image, area, 64);
        double grad = 0;
        for (int y = 0; y < 63; y++) {
            for (int x = 0; x < 63; x++) {
                double v = thumb[y * 64 + x];
                grad += Math.abs(thumb[y * 64 + x + 1] - v) + Math.abs(thumb[(y + 1) * 64 + x] - v);
            }
        }
        double clarity = Math.min(1.0, grad / (63 * 63) / 4.0);
        double reality = Math.min(1.0, FaceImageOps.greyStats(image, area)[1] / 25.0);
        if (clarity < clarityThreshold) {
            return Status.DETECTING;
        }
        if (reality < realityThreshold) {
            return Status.SPOOF;
        }
        return Status.REAL;
    }
}
