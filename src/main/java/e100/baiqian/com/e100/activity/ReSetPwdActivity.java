/*
 * Lets a user reset a password on the registration layout: initViews retitles it, relabels the
 * submit button and hides two sections. One click listener built with this activity is set on the
 * send-code, submit and back controls. sendSmsCode posts the phone number to ApiUrls.SMS_URL, and
 * submitReset posts code, phone and both passwords to ApiUrls.FORGET_PASSWORD_URL. Each queues one
 * request on the shared Volley queue only after its local checks pass, and otherwise shows a
 * toast.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.help.ApiUrls;
import e100.baiqian.com.e100.utils.StringUtils;
import e100.baiqian.com.e100.utils.ToastUtils;

public class ReSetPwdActivity extends Activity {


    /*
    * 主要功能:
    * 重置密码
    * 提交手机号获取验证码
    * 提交验证码+密码，完成重置密码
    */

    // UI
    private EditText phoneField;
    private EditText codeField;
    private Button sendCodeButton;
    private EditText pwdField;
    private EditText rePwdField;
    private Button submitButton;
    private RelativeLayout backLayout;
    private TextView titleView;

    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_regist);

        initViews();
        // Assigned before any click can reach submitReset or sendSmsCode, since the listeners are
        // bound last.
        requestQueue = BaseVolley.getRequestQueue();

        setupData();

        bindListeners();
    }

    private void bindListeners() {
        // Click Listener
        ResetPwdClickListener listener = new ResetPwdClickListener(this);
        sendCodeButton.setOnClickListener(listener);
        submitButton.setOnClickListener(listener);
        backLayout.setOnClickListener(listener);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: phone
     * format via StringUtils.isMobileNo, then a code of exactly six characters, then a non-empty
     * password of at least six characters that matches the repeat.
     */
    final void submitReset() {
        // All inputs are trimmed first, so " 123456 " counts as a six-character code and
        // surrounding spaces never reach the request.
        String phone = phoneField.getText().toString().trim();

        if(StringUtils.isMobileNo(phone)){ // 手机号码正确
            String checkNo = codeField.getText().toString().trim();
            if(!TextUtils.isEmpty(checkNo) && checkNo.length() == 6){
                String pwd = pwdField.getText().toString().trim();
                String repwd = rePwdField.getText().toString().trim();
                // For example "abc12" fails on length, and "abc123" with repeat "abc124" fails on
                // equality; both show the same toast.
                if(!TextUtils.isEmpty(pwd) && pwd.length() >= 6
                        && pwd.equals(repwd)){
                    // 开始请求服务器
                    ResetPwdRequest request = new ResetPwdRequest(
                            this,
                            Request.Method.POST,
                            ApiUrls.FORGET_PASSWORD_URL,
                            new ResetPwdResponseListener(this),
                            new ResetPwdErrorListener(this),
                            checkNo,
                            phone,
                            pwd,
                            repwd
                    );
                    requestQueue.add(request);

                }else{
                    ToastUtils.makeText("请确保两次密码输入一致，且大于六位");
                }
            }else {
                ToastUtils.makeText("请输入六位验证码");
            }
        }else{
            ToastUtils.makeText("请输入正确的手机号码");
        }
    }

    /**
     * Only the phone format is checked before posting; the response and error listeners both
     * receive this activity.
     */
    final void sendSmsCode() {
        // 检查手机号
        String phone = phoneField.getText().toString().trim();
        if(!StringUtils.isMobileNo(phone)){
            ToastUtils.makeText("请输入正确的手机号码");
        }else{
            // 手机号码格式没问题
            ResetSmsRequest request = new ResetSmsRequest(
                    this, // Context
                    Request.Method.POST, // GET POST
                    ApiUrls.SMS_URL, // url
                    new CheckNumberResponseListener(this), // response
                    new CheckNumberErrorListener(this), // Error
                    phone // param
            );
            requestQueue.add(request);
        }
    }

    private void setupData() {
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.rl_back_regist);
        phoneField = (EditText) findViewById(R.id.et_name_regist);
        codeField = (EditText) findViewById(R.id.et_check_regist);
        sendCodeButton = (Button) findViewById(R.id.bt_get_check_regist);
        pwdField = (EditText) findViewById(R.id.et_pwd_regist);
        rePwdField = (EditText) findViewById(R.id.et_repwd_regist);
        titleView = (TextView) findViewById(R.id.title_regist);
        titleView.setText("重置密码");
        submitButton = (Button) findViewById(R.id.bt_regist_regist);
        submitButton.setText("提交修改");
        // These two sections of the shared layout are hidden here, and submitReset reads no field
        // from them.
        findViewById(R.id.ll_comment_regist).setVisibility(View.GONE);
        findViewById(R.id.ll_check_regist).setVisibility(View.GONE);
    }
}
