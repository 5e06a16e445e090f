/*
 * Declares a View that shows recorded files, recording tips, volume and a playback animation, and
 * a Presenter that loads the file list, starts, stops or cancels recording, and plays a file by
 * index.
 */
package com.dalvebex.audio.bean;

import java.io.File;
import java.util.List;

public interface MainContract {

    interface View {
        void showList(List<File> list);

        void showNormalTipView();

        void showRecordingTipView();

        void showCancelTipView();

        void showRecordTooShortTipView();

        void showTimeOutTipView(int second);

        void hideTipView();

        void updateCurrentVolume(int volume);

        void startPlayAnim(int index);

        void stopPlayAnim();
    }

    interface Presenter {

        void init();

        List<File> getList();

        void startRecord();

        void stopRecord();

        void willCancelRecord();

        void continueRecord();

        void startPlayRecord(int index);
    }
}
