/*
 * Shows the user's name, ID card and driving category, taken from the launching Intent, above a
 * swipeable list of certificate entries loaded from the server. initView reads the extras and the
 * stored user id, hands dataList to the adapter and installs the two-button swipe menu. onResume
 * reloads the avatar and the list and re-enables the three entry rows, which onViewClicked
 * disables when it opens another screen. A swipe edit opens CertificateActivity with the entry; a
 * swipe delete records the row in pos and posts a delete request, removing that row only when the
 * server answers code "200".
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.CertificateAdapter;
import com.dalvebex.bean.CertificateBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：设置页面
 */

public class SettingActivity extends BaseActivity {

    /**
     * Filled in by SettingActivity_ViewBinding, which finds each view by id and sends clicks on
     * the three rl_ rows and the back button to onViewClicked.
     */
    @BindView(R.id.rl_userinfo)
    RelativeLayout rl_userinfo;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;
    @BindView(R.id.listView)
    SwipeMenuListView listView;
    /**
     * Separator that is shown and hidden together with ll_apcategory whenever the driving category
     * is set or cleared.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_apcategory)
    RelativeLayout rl_apcategory;
    @BindView(R.id.ll_apcategory)
    LinearLayout ll_apcategory;
    @BindView(R.id.tv_apcategory)
    TextView tv_apcategory;
    @BindView(R.id.rl_certificate)
    RelativeLayout rl_certificate;

    /**
     * Assigned at construction, so the anonymous callbacks below can use it as their Context.
     */
    private Context context = this;
    private CertificateAdapter adapter;
    /**
     * Rows behind the list; it is passed to the adapter once in initView, and every later change
     * is made in place on this list and followed by notifyDataSetChanged.
     */
    private List<CertificateBean.DateDTO> dataList = new ArrayList<>();
    private SharedPreferenceutils sharedPreferenceutils;//sp
    /**
     * Empty until initView reads it from the "account" preferences; sent as mi_id and as the
     * userId extra to other screens.
     */
    private String userId = "";//用户ID
    private String userName = "";//用户姓名
    private String idCard = "";//身份证
    private String apcategory = "";//准驾车型
    private ProgressDialog progressDialog;
    /**
     * Index of the row whose delete request is in flight; the delete callback removes dataList at
     * this index.
     */
    private int pos = 0;

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Preferences file "account" supplies the user id here, and later the photo and the device
        // id sent as mi_mac.
        sharedPreferenceutils=new SharedPreferenceutils(context,"account");
        progressDialog = new ProgressDialog(context);
        userId=sharedPreferenceutils.getUserId();
        // Name, ID card and category come only from the launching Intent's extras, not from
        // preferences.
        userName=getIntent().getStringExtra("userName");
        idCard=getIntent().getStringExtra("idCard");
        apcategory=getIntent().getStringExtra("apcategory");

        // Empty category hides both the separator and the category row, and a non-empty one shows
        // them with its text; onActivityResult repeats this branch with the value returned for
        // request code 1.
        if(!apcategory.equals("")){
            view.setVisibility(View.VISIBLE);
            ll_apcategory.setVisibility(View.VISIBLE);
            tv_apcategory.setText(apcategory);
        }else{
            view.setVisibility(View.GONE);
            ll_apcategory.setVisibility(View.GONE);
        }

        tv_userName.setText(userName);
        tv_idCard.setText(idCard);

        // Adapter starts over an empty list; getData, called from onResume, fills it.
        adapter =new CertificateAdapter(context,dataList);
        listView.setAdapter(adapter);
        initSwipeMenu();// 初始化左滑菜单
    }

    /**
     * 初始化侧滑菜单
     */
    private void initSwipeMenu() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // Buttons are added in a fixed order, edit first and delete second, and
            // onMenuItemClick maps index 0 and 1 to update and delete by that order.
            @Override
            public void create(SwipeMenu menu) {
                // 创建“修改”item
                SwipeMenuItem editItem = new SwipeMenuItem(context);
                editItem.setBackground(new ColorDrawable(Color.rgb(0xC9,0xC9, 0xCE)));
                // set item width
                editItem.setWidth(Utils.dp2px(context,70));
                // set item title
                editItem.setTitle("修改");
                // set item title fontsize
                editItem.setTitleSize(14);
                // set item title font color
                editItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(editItem);

                // 创建“删除”item
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xE7, 0x55, 0x55)));
                // set item width
                deleteItem.setWidth(Utils.dp2px(context,70));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(14);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };

        // set creator
        listView.setMenuCreator(creator);

        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Position indexes dataList, the same list the adapter shows, so it picks the
                // entry on the swiped row.
                CertificateBean.DateDTO date = dataList.get(position);
                switch (index) {
                    case 0://修改
                        update(date);
                        break;
                    case 1://删除
                        // Position is saved before the request because the delete callback only
                        // gets the response and must know which row to drop.
                        pos=position;
                        delete(String.valueOf(date.getPc_id()));
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Avatar is reloaded from the stored photo path on every resume and circle-cropped, so a
        // photo stored while another screen was open is picked up.
        Glide.with(context)//加载头像
                .load(sharedPreferenceutils.getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img_head);

        // List is refetched on every resume, so entries added or edited in CertificateActivity
        // show once the user comes back.
        getData();

        // Rows disabled in onViewClicked are re-enabled here, so each row can open its screen only
        // once until this screen resumes.
        rl_userinfo.setEnabled(true);
        rl_apcategory.setEnabled(true);
        rl_certificate.setEnabled(true);
    }

    @OnClick({R.id.btn_left, R.id.rl_userinfo, R.id.rl_apcategory, R.id.rl_certificate})
    public void onViewClicked(View view) {
        // One bundle serves all cases; only the category and certificate cases put userId into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_left://返回
                finish();
                break;
            case R.id.rl_userinfo://修改个人信息
                // Disabling the row before starting the next screen keeps a second tap from
                // opening it twice.
                rl_userinfo.setEnabled(false);
                startActivity(new Intent(context,ModifyUserInfoActivity.class));
                break;
            case R.id.rl_apcategory://修改准驾车型
                rl_apcategory.setEnabled(false);
                bundle.putString("userId", userId);
                // Request code 1 is the one onActivityResult matches to read the new category.
                startActivityForResult(new Intent(context,ApcategoryActivity.class).putExtras(bundle),1);
                break;
            case R.id.rl_certificate:
                rl_certificate.setEnabled(false);
                bundle.putString("userId", userId);
                // Only userId is sent here, whereas update also sends the chosen entry under
                // "data".
                startActivity(new Intent(context,CertificateActivity.class).putExtras(bundle));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:// 准驾车型返回时调用
                // Category is replaced only when the result code is 1 and data is present; any
                // other outcome leaves the shown category as it was.
                if (resultCode == 1) {
                    if(data!=null){
                        Bundle extras = data.getExtras();
                        apcategory=extras.getString("apcategory");

                        if(!apcategory.equals("")){
                            view.setVisibility(View.VISIBLE);
                            ll_apcategory.setVisibility(View.VISIBLE);
                            tv_apcategory.setText(apcategory);
                        }else{
                            view.setVisibility(View.GONE);
                            ll_apcategory.setVisibility(View.GONE);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * 获取证书列表
     */
    private void getData() {
        // Dialog is shown before the request, and both onSuccess and onError dismiss it.
        progressDialog.show();
        HttpParams httpParams = new HttpParams();
        // Request identifies the user by mi_id and the device by mi_mac, the stored uuid.
        httpParams.put("mi_id", userId);
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(context, Constant.URL_GETCERTIFICATE, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CertificateBean certificateBean = GsonUtil.parseJsonWithGson(response, CertificateBean.class);
                // Code is compared as the string "200"; on success the list is cleared and
                // refilled, so reloading on every resume does not duplicate rows, and otherwise
                // the server message is shown and the old rows stay.
                if (certificateBean.getCode().equals("200")) {
                    dataList.clear();
                    dataList.addAll(certificateBean.getDate());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.initToast(context, certificateBean.getMsg());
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
     * 修改证书
     */
    private void update(CertificateBean.DateDTO date){
        // Entry goes to CertificateActivity as a Serializable extra under "data", with the user id
        // beside it.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putSerializable("data", date);
        startActivity(new Intent(context, CertificateActivity.class).putExtras(bundle));
    }

    /**
     * 删除证书
     */
    private void delete(String pc_id){
        // Dialog covers the request and is dismissed in both callbacks.
        progressDialog.show();
        HttpParams httpParams = new HttpParams();
        // Server deletes by pc_id; mi_mac carries the same device id as in getData.
        httpParams.put("pc_id", pc_id);
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(context, Constant.URL_DELCERTIFICATE, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                // On success only the row at pos is removed, without refetching: swiping the third
                // row sets pos to 2, and dataList.remove(2) drops just that entry.
                if (bean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "从业信息删除成功");
                    dataList.remove(pos);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.initToast(context, message);
                progressDialog.dismiss();
            }
        });
    }
}
