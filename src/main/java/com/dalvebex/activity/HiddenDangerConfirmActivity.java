/*
 * Loads one hidden-danger record by the id from the launching Intent and shows its description, up
 * to three pictures and an audio clip. It then lets the user pick a level, a department, a
 * responsible person, a rectification type and a period before posting a confirmation. initView
 * calls getData, whose success callback fills the level lists and default choices and then calls
 * initData to render the record. The chosen values live in shared fields (level, affiliateId,
 * affiliateuserId, zhenggaileixingstate, day); getData seeds them, the selection dialogs overwrite
 * them, and hiddenConfirm sends them. Department and person lists are fetched each time their row
 * is tapped, and the person list needs a department id first.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.EnterpriseAffiliateBean;
import com.dalvebex.bean.HiddenDangerApprovalBean;
import com.dalvebex.bean.HiddenDangerRectificationBean;
import com.dalvebex.dialog.EnterpriseDialog;
import com.dalvebex.inter.OnItemClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.view.NullMenuEditText;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * initView, getLayoutId and setTitleBar override BaseActivity hooks, so the layout, binding and
 * call order of these methods come from that base class.
 */
public class HiddenDangerConfirmActivity extends BaseActivity {
    private Context context = this;

    /**
     * Read from the launching Intent's "hdr_id" extra and used only by getData; the submit request
     * takes the id from the loaded record instead.
     */
    private String hdr_id = "";

    private ProgressDialog progressDialog;

    private SharedPreferenceutils sharedPreferenceutils;

    //整改等级
    private List<String> levelIdList = new ArrayList<>();
    /**
     * levelIdList and levelNameList are parallel: the same index in both describes one level, so a
     * dialog position can look up both. getData appends to them once and nothing clears them.
     */
    private List<String> levelNameList = new ArrayList<>();

    /**
     * Seeded with the first level's id in getData and replaced when a level is picked; sent as
     * hdr_level.
     */
    private String level = "";//上报等级对应的Id

    private String level_text = "";//上报等级名称

    /**
     * Empty until getData copies the account's stored affiliate id. While it is empty, the person
     * picker shows a toast instead of fetching users.
     */
    private String affiliateId="";

    /**
     * Seeded with the record creator's id and replaced by a person picked from the dialog;
     * hiddenConfirm parses it as an int.
     */
    private String affiliateuserId="";

    private int zhenggaileixingstate = 0;//0限期整改、1停运整改

    /**
     * Zero means no period chosen, and hiddenConfirm refuses to submit then. getData sets 1, and
     * the period dialog only sets 1, 2, 3, 5, 10 or 15.
     */
    private int day=0;

    @BindView(R.id.tv_level)
    TextView tv_level;//上报等级名

    @BindView(R.id.tv_jiancha)
    TextView tv_jiancha;

    @BindView(R.id.et_day)
    TextView et_day;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.et_remarks)
    NullMenuEditText et_remarks;

    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;

    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;

    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;

    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;

    @BindView(R.id.img_pic1)
    ImageView img_pic1;

    @BindView(R.id.img_pic2)
    ImageView img_pic2;

    @BindView(R.id.img_pic3)
    ImageView img_pic3;

    @BindView(R.id.voiceWaveView)
    VoiceWaveView voiceWaveView;

    /**
     * Null when no clip is loaded; it is set to null again after a stop tap or a failed
     * setDataSource, so the voice click handler can tell whether to stop or start.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Null until getData succeeds. Click handlers test it first, so taps made before the record
     * arrives do nothing.
     */
    private HiddenDangerRectificationBean.DataDTO dataDTO;//隐患信息实体对象

    /**
     * enterpriseNameList and enterpriseIdList are parallel lists for the department dialog,
     * rebuilt by serach on each tap.
     */
    private List<String> enterpriseNameList = new ArrayList<>();

    private List<String> enterpriseIdList = new ArrayList<>();

    /**
     * enterpriseNameuserList and enterpriseIduserList are parallel lists for the person dialog,
     * rebuilt by serachUsers on each tap.
     */
    private List<String> enterpriseNameuserList = new ArrayList<>();

    private List<String> enterpriseIduserList = new ArrayList<>();

    @BindView(R.id.tv_bumen)
    TextView tv_bumen;

    @BindView(R.id.tv_fuzeren)
    TextView tv_fuzeren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initView() {
        //获取用户相关信息
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        // One dialog is shared by every request in this screen; each request shows it and
        // dismisses it in both callbacks.
        progressDialog = new ProgressDialog(context);

        //获取数据ID
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is missing, and that value is then sent as the
        // hdr_id request parameter.
        hdr_id = intent.getStringExtra("hdr_id");


        // The wave and picture tiles are configured before the request goes out, so initData can
        // load images into tiles that are already sized.
        initVoiceWaveView();
        initPicView();
        getData();
    }

    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("hdr_id", hdr_id);
        // mi_mac, the stored device id, goes with every request this screen makes.
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(context, Constant.URL_HIDDENSELECT, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                HiddenDangerRectificationBean baseBean = GsonUtil.parseJsonWithGson(response, HiddenDangerRectificationBean.class);
                // This bean's code is compared as the string "200", while the department and
                // person beans compare an int.
                if (baseBean.getCode().equals("200")) {
                    dataDTO = baseBean.getData();
                    // Copies every level into the two parallel lists, converting the numeric d_id
                    // to a string so it can be stored as the selected level.
                    for (int i = 0; i < baseBean.getLevel().size(); i++) {
                        levelIdList.add(String.valueOf(baseBean.getLevel().get(i).getD_id()));
                        levelNameList.add(baseBean.getLevel().get(i).getD_name());
                    }
                    // The first level becomes the default choice. The response must carry at least
                    // one level, otherwise get(0) throws.
                    tv_level.setText(baseBean.getLevel().get(0).getD_name());
                    level = String.valueOf(baseBean.getLevel().get(0).getD_id());
                    level_text = baseBean.getLevel().get(0).getD_name();


                    // The department defaults to the account's stored affiliate and the
                    // responsible person to the record's creator. Appending "" turns the creator
                    // id into the string that hiddenConfirm later parses.
                    affiliateId=sharedPreferenceutils.getAffiliateId();
                    tv_bumen.setText(sharedPreferenceutils.getAffiliate());
                    affiliateuserId=baseBean.getData().getHdr_createUserId()+"";
                    tv_fuzeren.setText(baseBean.getData().getHdr_createUser());
                    // These defaults match the field defaults zhenggaileixingstate 0 and day 1, so
                    // the shown text and the submitted values agree before any dialog is used.
                    tv_jiancha.setText("限期整改");
                    day=1;
                    et_day.setText("1");




                    // Runs only after dataDTO has been assigned, because initData reads it without
                    // a null check.
                    initData();

                } else {
                    ToastUtil.initToast(context, baseBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.initToast(context, message);
                progressDialog.dismiss();
            }
        });
    }

    private void initData() {
        // Empty string means no content. The getters must return non-null, because equals is
        // called on their result.
        if (!dataDTO.getHdr_count().equals("")) {
            et_describe.setText(dataDTO.getHdr_count());
        }
        // One option set for all three tiles: center-crop, then round the corners with radius 20,
        // caching both the source and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (!dataDTO.getHdr_picone().equals("")) {
            String path = dataDTO.getHdr_picone();
            // A path without "http" anywhere in it is treated as relative and prefixed with
            // Constant.URL_HEAD; for example "upload/a.jpg" becomes URL_HEAD + "upload/a.jpg". The
            // check uses contains, not startsWith.
            if (!path.contains("http")) {
                path = Constant.URL_HEAD + dataDTO.getHdr_picone();
            }
            Glide.with(context).asBitmap()
                    .load(path)
                    .apply(options)
                    .into(img_pic1);
        }
        if (!dataDTO.getHdr_pictwo().equals("")) {
            String path = dataDTO.getHdr_pictwo();
            if (!path.contains("http")) {
                path = Constant.URL_HEAD + dataDTO.getHdr_pictwo();
            }
            Glide.with(context).asBitmap()
                    .load(path)
                    .apply(options)
                    .into(img_pic2);
        }
        if (!dataDTO.getHdr_picthree().equals("")) {
            String path = dataDTO.getHdr_picthree();
            if (!path.contains("http")) {
                path = Constant.URL_HEAD + dataDTO.getHdr_picthree();
            }
            Glide.with(context).asBitmap()
                    .load(path)
                    .apply(options)
                    .into(img_pic3);
        }
    }

    @OnClick({R.id.btn_left, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.rl_voice, R.id.tv_level, R.id.tv_submit
            ,R.id.rl_bumen,R.id.ll_zhenggairen, R.id.rl_zhenggaileixing, R.id.rl_zhenggaiqixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.rl_pic1:
                // The stored path is passed to the preview as is, without the URL_HEAD prefix that
                // initData adds for the thumbnails.
                if (dataDTO != null && !dataDTO.getHdr_picone().equals("")) {
                    checkPic(dataDTO.getHdr_picone());
                }
                break;
            case R.id.rl_pic2:
                if (dataDTO != null && !dataDTO.getHdr_pictwo().equals("")) {
                    checkPic(dataDTO.getHdr_pictwo());
                }
                break;
            case R.id.rl_pic3:
                if (dataDTO != null && !dataDTO.getHdr_picthree().equals("")) {
                    checkPic(dataDTO.getHdr_picthree());
                }
                break;
            case R.id.rl_voice:
                if (dataDTO != null && !dataDTO.getHdr_audio().equals("")) {
                    // A playing clip is stopped and its player released. Otherwise a new player
                    // is prepared and starts once ready, so playback begins from the start.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        // a stopped player cannot be restarted without preparing it again
                        mediaPlayer.release();
                        mediaPlayer = null;
                        voiceWaveView.stop();
                    } else {
                        initMediaPlayer();
                    }
                }

                break;
            case R.id.tv_level://选择隐患等级
                levelDialogShow();
                break;
            case R.id.tv_submit://提交
                // Submitting needs the loaded record, because hiddenConfirm reads its id.
                if (dataDTO != null) {
                    hiddenConfirm();
                }
                break;
            case R.id.rl_bumen://选择部门
                serach();
                break;
            case R.id.ll_zhenggairen://选择整改责任人
                // Users are listed per department, so a department id must be present first.
                // getData normally fills it from the stored account value.
                if(affiliateId.equals("")){
                    ToastUtil.initToast(context,"请选择部门");
                }else {
                    serachUsers();
                }

                break;
            case R.id.rl_zhenggaileixing:
                // The option texts must match the strings setshenhejieguo compares, because the
                // state is chosen by text, not by position.
                List<String> shenhejieguolist=new ArrayList<>();
                shenhejieguolist.add("限期整改");
                shenhejieguolist.add("停运整改");

                setshenhejieguo(shenhejieguolist);
                break;
            case R.id.rl_zhenggaiqixian:
                // Each label is mapped back to its number by text in zhenggaiqixian.
                List<String> zhenggaiqixianist=new ArrayList<>();
                zhenggaiqixianist.add("1天");
                zhenggaiqixianist.add("2天");
                zhenggaiqixianist.add("3天");
                zhenggaiqixianist.add("5天");
                zhenggaiqixianist.add("10天");
                zhenggaiqixianist.add("15天");

                zhenggaiqixian(zhenggaiqixianist);
                break;
        }
    }

    /**
     * Picking an item shows its text and sets zhenggaileixingstate to 0 for 限期整改 or 1 for 停运整改;
     * any other text would change the label but leave the state as it was.
     */
    private void setshenhejieguo(List<String> shenhejieguolist) {
        EnterpriseDialog dialog = new EnterpriseDialog(context, shenhejieguolist, "请选择整改类型");
        dialog.setOnItemDataClickListener(new OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                tv_jiancha.setText(shenhejieguolist.get(position));
                if(shenhejieguolist.get(position).equals("限期整改")){
                    zhenggaileixingstate=0;
                }else  if(shenhejieguolist.get(position).equals("停运整改")){
                    zhenggaileixingstate=1;
                }
            }
        });
    }
    /**
     * Maps the picked label to a number by text; for example choosing "10天" sets the field text to
     * "10" and day to 10. A label outside the six known ones changes nothing.
     */
    private void zhenggaiqixian(List<String> zhenggaiqixianist) {
        EnterpriseDialog dialog = new EnterpriseDialog(context, zhenggaiqixianist, "请选择隐患期限");
        dialog.setOnItemDataClickListener(new OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                if(zhenggaiqixianist.get(position).equals("1天")){
                    et_day.setText("1");
                    day=1;
                }else if(zhenggaiqixianist.get(position).equals("2天")){
                    et_day.setText("2");
                    day=2;
                }else if(zhenggaiqixianist.get(position).equals("3天")){
                    et_day.setText("3");
                    day=3;
                }else if(zhenggaiqixianist.get(position).equals("5天")){
                    et_day.setText("5");
                    day=5;
                }else if(zhenggaiqixianist.get(position).equals("10天")){
                    et_day.setText("10");
                    day=10;
                }else if(zhenggaiqixianist.get(position).equals("15天")){
                    et_day.setText("15");
                    day=15;
                }

            }
        });
    }


    /**
     * Guards the empty case, which arises only before getData succeeds. The picked position
     * indexes both parallel lists, keeping the id and the name in step.
     */
    private void levelDialogShow() {
        if (levelNameList.size() == 0) {
            ToastUtil.initToast(context, "暂无隐患等级");
            return;
        }
        EnterpriseDialog dialog = new EnterpriseDialog(context, levelNameList, "请选择隐患等级");
        dialog.setOnItemDataClickListener(new OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                tv_level.setText(levelNameList.get(position));
                level = levelIdList.get(position);
                level_text = levelNameList.get(position);
            }
        });
    }

    //查看图片
    private void checkPic(String url) {
        // Opens the preview screen with the path in the "path" extra.
        Bundle bundle = new Bundle();
        bundle.putString("path", url);
        startActivity(new Intent(context, PicPreviewActivity.class).putExtras(bundle));
    }

    /**
     * The source is prepared off the main thread and playback starts once it is ready. Any
     * previous player is released first. The same prefix rule as for pictures applies to the
     * audio path.
     */
    private void initMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The player is stored in the field before preparation finishes, so a tap during
        // preparation finds a player that is not yet playing and calls this method again,
        // releasing it.
        mediaPlayer = new MediaPlayer();
        String path = dataDTO.getHdr_audio();
        if (!path.contains("http")) {
            path = Constant.URL_HEAD + dataDTO.getHdr_audio();
        }

        try {
            // The prefixed path is what gets played, unlike the thumbnails' preview path, which
            // stays raw.
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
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
        // Only the wave animation is stopped here; the next tap prepares a new player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voiceWaveView.stop();
            }
        });
    }

    /**
     * Overload that checks the URL in a background task before building a player; the result
     * arrives in MyTask.onPostExecute.
     */
    private void initMediaPlayer(final String url) {
        //开启一个异步线程来判断音频的可用性
        MyTask m = new MyTask();
        m.execute(url);

    }

    /**
     * doInBackground sends a HEAD request off the UI thread and returns whether it answered 200.
     * onPostExecute, on the UI thread, then builds a player or shows a toast.
     */
    private class MyTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // This static setting applies to every HttpURLConnection the process creates
                // afterwards. With redirects off, a 3xx answer is returned as is and counts as
                // unavailable.
                HttpURLConnection.setFollowRedirects(false);
                URL url = new URL(params[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("HEAD");
                int responseCode = con.getResponseCode();
                System.out.println(responseCode);
                // Only HTTP 200 counts as available. Any other status, or any exception such as a
                // bad URL or a network failure, yields false.
                if (responseCode == HttpURLConnection.HTTP_OK) //  若返回结果为200，地址有效，音频可用
                    return true;
                else
                    return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // This player gets no prepared listener and is not started here. It replaces the
                // field without releasing a previous player.
                mediaPlayer = new MediaPlayer();

                try {
                    // Uses the raw audio path without the URL_HEAD prefix, so only absolute URLs
                    // work here.
                    mediaPlayer.setDataSource(dataDTO.getHdr_audio());//指定音频文件的路径
                    // prepare is synchronous and runs on the UI thread inside onPostExecute,
                    // blocking it until the source is ready or the call throws.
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
                ToastUtil.initToast(context, "录音文件不存在");

            }

        }

    }


    /**
     * Configured once in initView; playback code only starts and stops it. The seventeen addBody
     * calls are made in this fixed order.
     */
    private void initVoiceWaveView() {
        voiceWaveView.setDuration(150);
        voiceWaveView.addBody(4);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(10);
        voiceWaveView.addBody(14);
        voiceWaveView.addBody(27);
        voiceWaveView.addBody(17);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(40);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(24);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(40);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(14);
        voiceWaveView.addBody(10);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(4);
    }


    //初始化图片展示区域
    private void initPicView() {
        // The screen width in pixels sizes three square tiles.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // The tiles' parent must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        // Width per tile is (screenWidth - 140) / 3 with integer division; on a 1080-pixel-wide
        // screen that is (1080 - 140) / 3 = 313. The height is set equal to make the tile square.
        param.width = (screenWidth - 140) / 3;
        param.height = param.width;
        rl_pic1.setLayoutParams(param);

        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        param1.width = (screenWidth - 140) / 3;
        param1.height = param1.width;
        // Only the middle tile gets 50-pixel side margins, which space it from its neighbours.
        param1.leftMargin = 50;
        param1.rightMargin = 50;
        rl_pic2.setLayoutParams(param1);

        // rl_pic3 is given the same LayoutParams object as rl_pic1, so both tiles share one
        // instance and a change to it affects both.
        rl_pic3.setLayoutParams(param);

    }

    private void hiddenConfirm() {
        String confirm_content = et_remarks.getText().toString().trim();//备注

        // A period must be chosen; day is 1 after getData, so this only fires if getData never
        // succeeded.
        if (day == 0) {
            ToastUtil.initToast(context, "请输入隐患期限");
            return;
        }
        if (day == 0) {
            ToastUtil.initToast(context, "请输入隐患期限");
            return;
        }

        // The button stays disabled while the request is in flight to block double submits. Both
        // failure paths re-enable it, and success closes the screen.
        tv_submit.setEnabled(false);
        progressDialog.show();
        HttpParams params = new HttpParams();

        params.put("hdr_id", dataDTO.getHdr_id());//隐患id
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_id", sharedPreferenceutils.getUserId());
        // The state is always sent as "1" from this screen.
        params.put("hdr_state", "1");
        params.put("mi_name", sharedPreferenceutils.getUser());//当前用户姓名
        params.put("hdr_period", day);//隐患期限
        params.put("hdr_level", level);//选择隐患级别
        params.put("hdr_level_text", level_text);//隐患级别名称
        params.put("confirm_content", confirm_content);//备注
        // Both ids must be decimal integers by now; Integer.parseInt throws NumberFormatException
        // on an empty or non-numeric string.
        params.put("affiiliateId", Integer.parseInt(affiliateId));//选择部门/车队对应的Id
        params.put("personId", Integer.parseInt(affiliateuserId));//选择责任人对应的id
        // Sends 0 or 1 as set by the type dialog.
        params.put("htr_way",zhenggaileixingstate);//整改类型

        ApiManager.service(context, Constant.hidden_review_new, params, new ResponseListener() {

            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                HiddenDangerApprovalBean baseBean = GsonUtil.parseJsonWithGson(response, HiddenDangerApprovalBean.class);
                if (baseBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "提交成功");
                    finish();
                } else {
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context, baseBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, message);
                progressDialog.dismiss();
            }
        });
    }

    private void serach() {
        progressDialog.show();

        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_id", sharedPreferenceutils.getUserId());
        ApiManager.service(context, Constant.GetEnterpriseAffiliate, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                EnterpriseAffiliateBean baseBean = GsonUtil.parseJsonWithGson(response, EnterpriseAffiliateBean.class);

                // The lists are cleared before the code check, so a failed response leaves them
                // empty rather than stale.
                enterpriseIdList.clear();
                enterpriseNameList.clear();
                if (baseBean.getCode() == 200) {

                    for (int j = 0; j < baseBean.getData().size(); j++) {
                        EnterpriseAffiliateBean.DataDTO vldata = baseBean.getData().get(j);

                        enterpriseNameList.add(vldata.getName());
                        enterpriseIdList.add(String.valueOf(vldata.getId()));
                    }

                    // The dialog is built only after the lists are rebuilt, so positions match the
                    // fresh data.
                    departmentDialogShow();
                } else {
                    ToastUtil.initToast(context, baseBean.getMsg());
                }

            }

            @Override
            public void onError(String message) {

                ToastUtil.initToast(context, message);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * An empty list gives a toast instead of a dialog. Picking a department updates affiliateId
     * but leaves the current person selection as it was.
     */
    private void departmentDialogShow() {
        if (enterpriseNameList.size() == 0) {
            ToastUtil.initToast(context, "当前企业暂时没有部门/车队");
            return;
        }
        EnterpriseDialog dialog = new EnterpriseDialog(context, enterpriseNameList, "请选择部门/车队");
        dialog.setOnItemDataClickListener(new OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                tv_bumen.setText(enterpriseNameList.get(position));
                affiliateId = enterpriseIdList.get(position);
            }
        });
    }
    /**
     * Fetches the users of the currently selected department (affiliateId), following the same
     * clear-then-fill pattern as serach.
     */
    private void serachUsers() {
        progressDialog.show();

        HttpParams params = new HttpParams();
        params.put("affiliateId", affiliateId);
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_id", sharedPreferenceutils.getUserId());
        ApiManager.service(context, Constant.GetAffiliateUsers, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                EnterpriseAffiliateBean baseBean = GsonUtil.parseJsonWithGson(response, EnterpriseAffiliateBean.class);

                enterpriseIduserList.clear();
                enterpriseNameuserList.clear();
                if (baseBean.getCode() == 200) {

                    for (int j = 0; j < baseBean.getData().size(); j++) {
                        EnterpriseAffiliateBean.DataDTO vldata = baseBean.getData().get(j);

                        enterpriseNameuserList.add(vldata.getName());
                        enterpriseIduserList.add(String.valueOf(vldata.getId()));
                    }

                    departmentDialogShowUsers();
                } else {
                    ToastUtil.initToast(context, baseBean.getMsg());
                }

            }

            @Override
            public void onError(String message) {

                ToastUtil.initToast(context, message);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Picking a person stores that person's id for hiddenConfirm, which parses it as the personId
     * parameter.
     */
    private void departmentDialogShowUsers() {
        if (enterpriseNameuserList.size() == 0) {
            ToastUtil.initToast(context, "当前企业暂时没有整改负责人");
            return;
        }
        EnterpriseDialog dialog = new EnterpriseDialog(context, enterpriseNameuserList, "请选择整改负责人");
        dialog.setOnItemDataClickListener(new OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                tv_fuzeren.setText(enterpriseNameuserList.get(position));
                tv_fuzeren.setText(enterpriseNameuserList.get(position));
                affiliateuserId = enterpriseIduserList.get(position);

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout resource for this screen through the BaseActivity hook.
        return R.layout.activity_hidden_danger_confirm;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

    }

}
