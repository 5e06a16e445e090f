/*
 * Runs the recording tip through the view while MediaRecorder writes to a new file. A main-looper
 * Handler runs tick every 100 ms from startRecord until stopRecord. willCancelRecord and
 * continueRecord only toggle the willCancel flag, and stopRecord reads that flag to decide whether
 * the file is deleted, rejected as too short, or appended to list and shown. tick feeds the volume
 * meter, shows the countdown and ends the recording itself at the limit.
 */
package com.dalvebex.audio.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.dalvebex.audio.AudioPlayManager;
import com.dalvebex.audio.IAudioPlayListener;
import com.dalvebex.audio.bean.MainContract;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Records voice notes with MediaRecorder (AAC in MPEG-4, files "voice_<millis>.m4a" under the
 * app's files dir, folder "voice") and plays them with AudioPlayManager. A recording lasts at
 * most 60 seconds (the last 10 are counted down) and must last at least 1 second; a recording
 * the user cancels is thrown away. getList() is the list of kept recordings, oldest first; the
 * caller may delete and clear them.
 */
public class MainPresenter<V extends MainContract.View> implements MainContract.Presenter {

    private static final String TAG = "MainPresenter";
    private static final int MAX_SECONDS = 60;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final long MIN_MILLIS = 1000;
    /**
     * The countdown and the limit are only checked at this interval, so a recording can run up to
     * about 100 ms past 60 s.
     */
    private static final long TICK_MILLIS = 100;

    private final V view;
    private final Context context;
    private final File dir;
    /**
     * The view is handed this same list instance, and getList exposes it too, so changes made here
     * or by the caller are seen by both.
     */
    private final List<File> list = new ArrayList<>();
    /**
     * Bound to the main looper, so tick and hideTip run on the UI thread, where the view may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaRecorder recorder;
    private File recordingFile;
    private long startTime;
    private boolean willCancel;
    /**
     * The last countdown value shown, or -1 when none has been shown yet. It keeps
     * showTimeOutTipView from firing on every 100 ms tick within the same second.
     */
    private int shownSecondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            try {
                int amplitude = recorder.getMaxAmplitude();
                // Decibels from the peak amplitude since the last call: 20·log10(1000) gives 60,
                // and 32767 gives about 90. An amplitude of 0 or 1 gives 0.
                view.updateCurrentVolume(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            } catch (RuntimeException ignored) {
            }
            // Whole seconds left after integer division. At 50,000 ms this is 60 − 50 = 10, so the
            // countdown begins once 50 s have passed. At 59,999 ms it is 1.
            int left = (int) (MAX_SECONDS - elapsed / 1000);
            if (elapsed >= MAX_SECONDS * 1000L) {
                // Reaching the limit keeps the recording even when the finger is in the cancel
                // zone.
                willCancel = false;
                stopRecord();
                return;
            }
            // No countdown is shown while the cancel tip is up. continueRecord resets
            // shownSecondsLeft so the current second is shown again.
            if (left <= COUNTDOWN_SECONDS && !willCancel && left != shownSecondsLeft) {
                shownSecondsLeft = left;
                view.showTimeOutTipView(left);
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            view.hideTipView();
        }
    };

    public MainPresenter(V view, Context context) {
        this.view = view;
        this.context = context;
        this.dir = new File(context.getFilesDir(), "voice");
    }

    /** Lists the recordings already in the folder and shows them. */
    @Override
    public void init() {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // init clears and refills the list, so calling it again reloads the recordings from disk.
        list.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            // Sorted by modification time, oldest first. Only files whose names start with voice_
            // are taken; anything else in the folder is skipped.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            });
            for (File f : files) {
                if (f.isFile() && f.getName().startsWith("voice_")) {
                    list.add(f);
                }
            }
        }
        view.showList(list);
    }

    @Override
    public List<File> getList() {
        return list;
    }

    @Override
    public void startRecord() {
        // A second press while a recording is running is ignored.
        if (recorder != null) {
            return;
        }
        AudioPlayManager.getInstance().stopPlay();
        // Cancels a pending hide of the too-short hint, so it cannot hide the tip of this new
        // recording.
        handler.removeCallbacks(hideTip);
        willCancel = false;
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        recordingFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mr = new MediaRecorder();
        try {
            recordingFile.createNewFile();
            // MediaRecorder needs this order: source, format, encoder and its settings, output,
            // prepare, start. A call in the wrong state throws, and the exception is caught below
            // like a missing permission.
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mr.setAudioSamplingRate(16000);
            mr.setAudioEncodingBitRate(32000);
            mr.setOutputFile(recordingFile.getAbsolutePath());
            mr.prepare();
            mr.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot record", e);
            // On failure the recorder and the empty file are dropped and recorder stays null, so
            // the other methods do nothing.
            mr.release();
            recordingFile.delete();
            recordingFile = null;
            Toast.makeText(context, "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after start succeeds; every method treats null as not recording.
        recorder = mr;
        shownSecondsLeft = -1;
        startTime = SystemClock.elapsedRealtime();
        view.showNormalTipView();
        view.showRecordingTipView();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        // The elapsed time, not the file contents, decides the 1 s minimum.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet
            ok = false;
        }
        recorder.release();
        recorder = null;
        File file = recordingFile;
        recordingFile = null;
        // Cancelling is checked before length, so a cancelled recording shows no too-short hint.
        if (willCancel) {
            willCancel = false;
            file.delete();
            view.hideTipView();
        } else if (!ok || elapsed < MIN_MILLIS) {
            file.delete();
            view.showRecordTooShortTipView();
            // The too-short hint stays for one second, unless a new startRecord removes hideTip
            // first.
            handler.postDelayed(hideTip, 1000);
        } else {
            list.add(file);
            view.hideTipView();
            view.showList(list);
        }
    }

    @Override
    public void willCancelRecord() {
        if (recorder == null) {
            return;
        }
        willCancel = true;
        view.showCancelTipView();
    }

    @Override
    public void continueRecord() {
        if (recorder == null) {
            return;
        }
        willCancel = false;
        // Reset so that the next tick shows the countdown again if the limit is near.
        shownSecondsLeft = -1;
        view.showRecordingTipView();
    }

    @Override
    public void startPlayRecord(int index) {
        // Out-of-range indexes are ignored without feedback.
        if (index < 0 || index >= list.size()) {
            return;
        }
        final int position = index;
        // Passing the file that is already playing stops it, and that stop comes back here as
        // onStop.
        AudioPlayManager.getInstance().startPlay(context, Uri.fromFile(list.get(index)), new IAudioPlayListener() {
            @Override
            public void onStart(Uri playUri) {
                view.startPlayAnim(position);
            }

            @Override
            public void onStop(Uri playUri) {
                view.stopPlayAnim();
            }

            @Override
            public void onComplete(Uri playUri) {
                view.stopPlayAnim();
            }
        });
    }
}
