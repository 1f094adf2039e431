/*
 * Constants for the shared preferences file name and its keys: first launch, auto login, and the
 * saved login name and password.
 */
package e100.baiqian.com.e100.help;

public interface PreferenceKeys {
    /**偏好设置文件名*/
    String SP_FILE_NAME = "spfile";

    /**首次进入的key*/
    String KEY_FIRST_ENTER = "is_first_enter";

    /**自动登录*/
    String KEY_AUTO_LOGIN = "is_auto_login";

    /**登陆账号读取的key*/
    String KEY_LOGIN_NAME = "login_name";

    /**登陆密码读取的key*/
    String KEY_LOGIN_PWD = "login_pwd";
}
