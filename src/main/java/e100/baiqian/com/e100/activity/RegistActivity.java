/*
 * Registers a user in two steps on the shared registration layout: sendSmsCode posts a valid phone
 * number to ApiUrls.SMS_URL, and register posts the code, phone and both passwords to
 * ApiUrls.REGISTER_URL. A single click listener built with this activity handles the send-code
 * button, the register button and the back area. Each step runs local checks first and queues its
 * request on the shared Volley queue only when every check passes; a failure shows a toast and
 * sends nothing.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.help.ApiUrls;
import e100.baiqian.com.e100.utils.StringUtils;
import e100.baiqian.com.e100.utils.ToastUtils;

public class RegistActivity extends Activity {

    /*
    * 主要功能:
    * 注册功能
    * 提交手机号获取验证码
    * 提交验证码+密码，注册成功
    * 主要发送两个请求
    * 1、发送短信验证请求
    * 2、提交注册请求
    */

    // UI
    private EditText phoneField;
    private EditText codeField;
    private Button sendCodeButton;
    private EditText pwdField;
    private EditText rePwdField;
    private EditText nicknameField;
    private CheckBox agreementCheck;
    private Button registButton;
    private RelativeLayout backLayout;

    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_regist);

        initViews();
        // Fetched after the views; both request methods need it, and they only run from clicks
        // bound afterwards.
        requestQueue = BaseVolley.getRequestQueue();

        setupData();

        bindListeners();
    }

    private void bindListeners() {
        // Click Listener
        RegistClickListener listener = new RegistClickListener(this);
        sendCodeButton.setOnClickListener(listener);
        registButton.setOnClickListener(listener);
        backLayout.setOnClickListener(listener);
    }

    // 验证信息的有效性，如果无误，提交注册请求
    final void register() {

        // 检查手机号
        String phone = phoneField.getText().toString().trim();
        // The checks stop at the first failure: phone format, a six-character code, a password of
        // six or more characters equal to its repeat, and last the agreement box.
        if(!StringUtils.isMobileNo(phone)){ // 手机号不符合规则
            ToastUtils.makeText("手机号码不符合规则");
        }else{
            // Trimmed before the length test, so a code typed as " 654321" still counts as six
            // characters.
            String checkNo = codeField.getText().toString().trim();
            if(!TextUtils.isEmpty(checkNo) && checkNo.length() == 6){
                String pwd = pwdField.getText().toString().trim();
                String repwd = rePwdField.getText().toString().trim();
                if(!TextUtils.isEmpty(pwd) && pwd.length() >= 6
                        && pwd.equals(repwd)){

                    // check agreement if select
                    if(!agreementCheck.isChecked()){
                        // Reached only after every field check has passed, so field errors are
                        // reported before a missing agreement.
                        ToastUtils.makeText("您尚未同意注册协议");
                    }else{
                        // 开始请求服务器
                        RegistRequest request = new RegistRequest(
                                this,
                                Request.Method.POST,
                                ApiUrls.REGISTER_URL,
                                new RegistResponseListener(this),
                                new RegistErrorListener(this),
                                checkNo,
                                phone,
                                pwd,
                                repwd
                        );
                        // Queued only on this path; the request carries code, phone, password and
                        // repeated password after its two listeners.
                        requestQueue.add(request);
                    }
                }else{
                    ToastUtils.makeText("请确保两次密码输入一致，且大于六位");
                }
            }else {
                ToastUtils.makeText("请输入六位验证码");
            }
        }
    }

    final void sendSmsCode() {

        // 检查手机号
        String phone = phoneField.getText().toString().trim();
        // Only the phone format is checked before the code request is queued; RegistCodeListener
        // and RegistCodeErrorListener receive this activity.
        if(!StringUtils.isMobileNo(phone)){
            ToastUtils.makeText("请输入正确的手机号码");
        }else{
            // 手机号码格式没问题
            RegistCodeRequest request = new RegistCodeRequest(
                    this, // Context
                    Request.Method.POST, // GET POST
                    ApiUrls.SMS_URL, // url
                    new RegistCodeListener(this), // response
                    new RegistCodeErrorListener(this), // Error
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
        nicknameField = (EditText) findViewById(R.id.et_comment_name_regist);
        // Its checked state is read only when register runs.
        agreementCheck = (CheckBox) findViewById(R.id.cb_regist);
        registButton = (Button) findViewById(R.id.bt_regist_regist);
    }
}
