/*
 * Login screen that sends the entered name and password to the server. Each new instance adds
 * itself to ActivityStack.activities, then closes at once if it was brought to the front or if
 * ActivityStack.exiting is set. Otherwise it finds its views, gets the shared Volley queue and
 * binds one click listener to the login, register, forgot-password and back views. login queues a
 * POST LoginRequest; its response listener also receives the name and password, and its error
 * listener receives this activity.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.help.ActivityStack;

public class LoginActivity extends Activity {
	// Edit
	EditText nameEdit;
	EditText pwdEdit;
	// Button
	private Button loginButton;
	private TextView registerText;
	private TextView forgetPwdText;
	// Back
	private RelativeLayout backLayout;
	// Request Queue
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		// The instance is added before the finish checks, so instances that close at once are also
		// in the list.
		ActivityStack.activities.add(LoginActivity.this);
		// This flag means an existing login screen was reused and brought forward, so this launch
		// just finishes.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		} else {
			// While the exiting flag is set, any new login screen closes immediately instead of
			// showing.
			if (ActivityStack.exiting) {
				finish();
				return;
			}
		}

		// UI Related
		initViews();

		// Network
		requestQueue = BaseVolley.getRequestQueue();

		// Listeners
		bindListeners();
	}

	// **************************** Listeners Function ******************************

	private void bindListeners() {
		// OnClickListeners
		final LoginClickListener clickListener = new LoginClickListener(this);
		loginButton.setOnClickListener(clickListener);
		registerText.setOnClickListener(clickListener);
		forgetPwdText.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
	}

	// **************************** Data Related Function ******************************

	final void login(final String name, final String password) {
		// Package-private so the click listener can call it with the entered text; the name and
		// password are passed unchanged to both the request and the response listener.
		final LoginRequest request = new LoginRequest(
				this,
				Request.Method.POST,
				"https://www.mall.example/appapi/user/login",
				new LoginResponseListener(this, name, password),
				new LoginErrorListener(this),
				name, password);
		requestQueue.add(request);
	}

	// **************************** UI Related Function ******************************

	private void initViews (){
		backLayout = (RelativeLayout) findViewById(R.id.rl_back_login);
		nameEdit = (EditText) findViewById(R.id.et_name_login);
		pwdEdit = (EditText) findViewById(R.id.et_pwd_login);
		loginButton = (Button) findViewById(R.id.bt_login_login);
		registerText = (TextView) findViewById(R.id.tv_regist_new_login);
		forgetPwdText = (TextView) findViewById(R.id.tv_lose_pwd_login);
	}
}
