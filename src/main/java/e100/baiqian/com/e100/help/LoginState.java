package e100.baiqian.com.e100.help;

import e100.baiqian.com.e100.domain.Loginer;

/**
 * 全局的登录信息静态类
 */
public class LoginState {
    /**
     * 登录用户
     */
    public static Loginer loginer = new Loginer();

    /**
     * 当前登录状态
     */
    public static boolean loggedIn = false;
}
