/*
 * Shows the user agreement layout with a title bar, and closes when the btn_left view in that bar
 * is tapped.
 */
package com.dalvebex.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dalvebex.R;

public class UserAgreement extends BaseLoginActivity {

 @Override
 protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
 }

 @Override
 public void initView() {
 }

 @Override
 public int getLayoutId() {
	 return R.layout.activity_user_agreement;
 }

 @Override
 protected boolean setTitleBar() {
     return true;
 }



 /**
  * Clicks reach this method through the binding's listener on btn_left.
  */
 @OnClick({ R.id.btn_left })
 public void onViewClicked(View view) {
     switch (view.getId()) {
         case R.id.btn_left:
             finish();
             break;
     }
 }
}
