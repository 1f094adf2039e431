/*
 * Click handler for the login screen that routes four views. Back closes the screen. The login
 * button checks that both fields are non-empty after trimming and then calls activity.login. The
 * register and forgotten-password links each open their screen and finish this one, so Back from
 * those screens does not return here.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import e100.baiqian.com.e100.R;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back_login:
                activity.finish();
                break;
            case R.id.bt_login_login:// 登录
                // Both values are trimmed, so leading or trailing spaces are never sent and input
                // made only of spaces counts as empty.
                final String name = activity.nameEdit.getText().toString().trim();
                final String password = activity.pwdEdit.getText().toString().trim();
                // Either field being empty shows one combined toast, and no request is made.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
                    Toast.makeText(activity.getBaseContext(), "账号或密码为空", Toast.LENGTH_SHORT).show();
                } else {
                    activity.login(name, password);
                }
                break;
            case R.id.tv_regist_new_login://新用户注册
                Intent r = new Intent(activity, RegistActivity.class);
                activity.startActivity(r);
                // Finishing after starting the register screen removes the login screen from the
                // back stack.
                activity.finish();
                break;
            case R.id.tv_lose_pwd_login:
                Intent p = new Intent(activity, ReSetPwdActivity.class);
                activity.startActivity(p);
                activity.finish();
                break;

        }
    }
}
