/*
 * Shows one hidden-danger rectification record. initView applies
 * Utils.setEditTextInhibitInputSpeChat to the description field, sets up the wave bars and sizes
 * three square picture slots, then fills the views from the DataDTO passed under the "data"
 * argument. Taps on the picture slots and the voice row go through onViewClicked, which either
 * opens a full-size preview or toggles audio playback. One MediaPlayer field is shared by the
 * click handler, onHiddenChanged, onStop and the MyTask callback. Paths that do not contain "http"
 * are turned into URLs by prefixing Constant.URL_HEAD.
 */
package com.dalvebex.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalvebex.R;
import com.dalvebex.activity.PicPreviewActivity;
import com.dalvebex.bean.HiddenDangerRectificationBean;
import com.dalvebex.network.Constant;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NullMenuEditText;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * 隐患整改预览
 */
public class HiddenDangerRectificationBeforeFragment extends BaseFragment {
    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;
    @BindView(R.id.voiceWaveView)
    VoiceWaveView voiceWaveView;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.et_day)
    NullMenuEditText et_day;
    @BindView(R.id.et_remarks)
    NullMenuEditText et_remarks;

    /**
     * Record shown by this fragment. Only initData sets it, from the "data" argument, and the
     * click and visibility handlers read it, so it stays null until initData has run with
     * arguments.
     */
    private HiddenDangerRectificationBean.DataDTO dataDTO;

    @Override
    public void initView() {
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        // initData runs last because it fills the views that these earlier calls configure.
        initVoiceWaveView();
        initPicView();
        initData();
    }

    /**
     * Callers put a Serializable HiddenDangerRectificationBean.DataDTO in the bundle under the key
     * "data", which is where initData reads it.
     */
    public static HiddenDangerRectificationBeforeFragment newInstance(Bundle bundle) {
        HiddenDangerRectificationBeforeFragment fragment = new HiddenDangerRectificationBeforeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding stops audio, and the player is stopped but not released. The next voice tap
        // then sees isPlaying() as false and builds a fresh player through initMediaPlayer.
        if (hidden) {
            if (!dataDTO.getHdr_audio().equals("")) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    voiceWaveView.stop();
                }
            }
        }

    }

    private void initData() {
        // Without arguments the method returns before touching any view, so every field stays
        // empty and dataDTO stays null.
        if (getArguments() == null) return;
        dataDTO = (HiddenDangerRectificationBean.DataDTO) getArguments().getSerializable("data");
        // An empty description leaves et_describe unchanged. getHdr_count() must not be null here,
        // because equals is called on it.
        if (!dataDTO.getHdr_count().equals("")) {
            et_describe.setText(dataDTO.getHdr_count().toString());
        }

        // Shared by all three pictures: each is center-cropped to its slot and then given 20 px
        // rounded corners. DiskCacheStrategy.ALL keeps both the downloaded data and the
        // transformed bitmap on disk.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (dataDTO.getHdr_picone() != null) {
            String path = dataDTO.getHdr_picone();
            // A path that contains "http" anywhere is used as is; any other path is treated as
            // relative. For example, "upload/a.jpg" becomes Constant.URL_HEAD + "upload/a.jpg".
            // checkPic and initMediaPlayer apply the same rule.
            if (!path.contains("http")) {
                path = Constant.URL_HEAD + dataDTO.getHdr_picone();
            }
            Glide.with(getActivity()).asBitmap().load(path).apply(options).into(img_pic1);
        }
        if (dataDTO.getHdr_pictwo() != null) {
            String path = dataDTO.getHdr_pictwo();
            if (!path.contains("http")) {
                path = Constant.URL_HEAD + dataDTO.getHdr_pictwo();
            }
            Glide.with(getActivity()).asBitmap().load(path).apply(options).into(img_pic2);
        }
        if (dataDTO.getHdr_picthree() != null) {
            String path = dataDTO.getHdr_picthree();
            if (!path.contains("http")) {
                path = Constant.URL_HEAD + dataDTO.getHdr_picthree();
            }
            Glide.with(getActivity()).asBitmap().load(path).apply(options).into(img_pic3);
        }
        // The level text is shown as supplied; null leaves tv_level unchanged.
        if (dataDTO.getHdr_level_text() != null) {
            tv_level.setText(dataDTO.getHdr_level_text());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // The period is first formatted to the millisecond. A value that comes out exactly as
        // "1970-01-01 00:00:00.000" is treated as no deadline and leaves et_day empty; any other
        // value is formatted again as yyyy-MM-dd.
        if (!Utils.changeDate(dataDTO.getHdr_period(), sdf).equals("1970-01-01 00:00:00.000")) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = Utils.changeDate(dataDTO.getHdr_period(), sdf);
            et_day.setText(time);
        }

        // Null remarks leave et_remarks unchanged.
        if (dataDTO.getConfirm_content() != null) {
            et_remarks.setText(dataDTO.getConfirm_content());
        }


    }


    @OnClick({R.id.rl_voice, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3})
    public void onViewClicked(View view) {
        // All four clickable views share this handler, so each case is picked by view id.
        switch (view.getId()) {
            case R.id.rl_voice:
                // An empty audio path means there is no recording, so the tap is ignored.
                // Otherwise the tap toggles: a playing player is stopped along with the wave, and
                // in any other state a new player is built, which starts the recording from its
                // beginning.
                if (dataDTO.getHdr_audio().equals("")) {
                    return;
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    voiceWaveView.stop();

                } else {
                    initMediaPlayer();
                }
                break;
            case R.id.rl_pic1:
                // Unlike initData, a click also skips an empty path, so no preview opens for an
                // empty picture field.
                if (dataDTO.getHdr_picone() != null && !dataDTO.getHdr_picone().equals("")) {
                    checkPic(dataDTO.getHdr_picone());
                }
                break;
            case R.id.rl_pic2:
                if (dataDTO.getHdr_pictwo() != null && !dataDTO.getHdr_pictwo().equals("")) {
                    checkPic(dataDTO.getHdr_pictwo());
                }
                break;
            case R.id.rl_pic3:
                if (dataDTO.getHdr_picthree() != null && !dataDTO.getHdr_picthree().equals("")) {
                    checkPic(dataDTO.getHdr_picthree());
                }
                break;
        }
    }

    /**
     * Expands a relative path the same way initData does and passes the full URL to
     * PicPreviewActivity as the "path" extra.
     */
    private void checkPic(String path) {
        if (!path.contains("http")) {
            path = Constant.URL_HEAD + path;
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        startActivity(new Intent(getActivity(), PicPreviewActivity.class).putExtras(bundle));
    }

    /**
     * Null until the first voice tap, and set to null again by onStop or after a failed
     * setDataSource. The click, visibility and stop handlers check for null before using it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The previous player is released, and the new one is prepared off the main thread and starts
     * once ready. On IOException no player is kept.
     */
    private void initMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        String path = dataDTO.getHdr_audio();
        if (!path.contains("http")) {
            path = Constant.URL_HEAD + dataDTO.getHdr_audio();
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // The wave starts in the prepared callback, so the animation begins with the
                    // sound rather than when loading begins.
                    player.start();
                    voiceWaveView.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // Registered only after prepareAsync was reached without an IOException. On completion
        // only the wave stops; the finished player stays until the next tap or until onStop
        // releases it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voiceWaveView.stop();
            }
        });
    }

    private void initMediaPlayer(String path) {
        // MyTask checks on a background thread that the URL answers with status 200, and only then
        // builds a player.
        new MyTask().execute(path);
    }

    private class MyTask extends AsyncTask<String, Void, Boolean> {


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(String... params) {

            HttpURLConnection con = null;
            try {
                // setFollowRedirects is static, so it turns off redirect following for every
                // HttpURLConnection created afterwards in the process. A redirect response
                // therefore counts as missing.
                HttpURLConnection.setFollowRedirects(false);
                con = (HttpURLConnection) new URL(params[0]).openConnection();
                // HEAD asks only for the status and headers, so the file body is not downloaded.
                // Only status 200 returns true; any other status, or any exception such as an
                // unreachable host, ends in false.
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                //判断文件资源是否存在
                return con.getResponseCode() == HttpURLConnection.HTTP_OK;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Runs on the main thread. The player is built from hdr_audio exactly as stored,
            // without the URL_HEAD prefix, and prepare() returns only once the player is ready.
            // The false branch shows a toast saying the recording file does not exist.
            if (result) {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(dataDTO.getHdr_audio());
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        voiceWaveView.stop();
                    }
                });
            } else {
                ToastUtil.initToast(getActivity(), "录音文件不存在");
            }

        }

    }

    //初始化波形图
    private void initVoiceWaveView() {
        // setDuration(150) is handed straight to VoiceWaveView. Each of the 17 values below is
        // added in order as one body, so the bar outline follows this array from left to right.
        voiceWaveView.setDuration(150);
        int[] arrays = {4, 8, 10, 14, 27, 17, 38, 40, 38, 24, 8, 40, 38, 14, 10, 8, 4};
        for (int i : arrays) {
            voiceWaveView.addBody(i);
        }
    }

    private void initPicView() {
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        LinearLayout.LayoutParams itemTrParam1 = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        // Three equal square slots: the screen width minus 40*3 and 20, split three ways with
        // integer division. For example, a 1080 px screen gives (1080-120-20)/3 = 313 px per side.
        itemTrParam1.width = (width - 40 * 3 - 20) / 3;
        itemTrParam1.height = (width - 40 * 3 - 20) / 3;
        rl_pic1.setLayoutParams(itemTrParam1);

        LinearLayout.LayoutParams itemTrParam2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        itemTrParam2.width = (width - 40 * 3 - 20) / 3;
        itemTrParam2.height = (width - 40 * 3 - 20) / 3;
        // Only the middle slot gets 50 px margins, on both sides, which separates it from its
        // neighbours.
        itemTrParam2.leftMargin = 50;
        itemTrParam2.rightMargin = 50;
        rl_pic2.setLayoutParams(itemTrParam2);

        // rl_pic3 receives the same LayoutParams object as rl_pic1, so both slots share size and
        // margins, and a later change to one changes the other.
        rl_pic3.setLayoutParams(itemTrParam1);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Each stop releases the player and clears the field, so audio ends when the fragment
        // stops and the next tap creates a new player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        // HiddenDangerRectificationBeforeFragment_ViewBinding looks up every bound id in this
        // layout, so each one must exist there.
        return R.layout.activity_rectification_before;
    }
}
