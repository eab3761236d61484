package cn.com.broadlink.account;

import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.account.params.LoginParam;
import cn.com.broadlink.account.params.ModifyNicknameParam;
import cn.com.broadlink.account.params.ModifyPasswordParam;
import cn.com.broadlink.account.params.RetrievePasswordParam;
import cn.com.broadlink.account.params.UserInfoParam;
import cn.com.broadlink.account.params.VCodeParam;
import cn.com.broadlink.account.params.AccountUpdateParam;
import cn.com.broadlink.account.result.BLBindInfoResult;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.account.result.BLOauthResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.base.LoginListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static entry point for account calls, all delegated to one shared AccountImpl. Every call except
 * addLoginListener returns null, not a failed result, until init has run, so callers must check
 * for null.
 */
public final class BLAccount {
    private BLAccount() {
    }

    /**
     * Created by the first init and never set back to null here. Later init calls reuse the same
     * instance.
     */
    private static AccountImpl  mAccountImpl;

    /**
     * Can be called more than once. Each call replaces appKey and appSecret on the shared
     * instance, and listeners added before this call are no longer in the active list.
     */
    public static void init(String appKey, String appSecret) {
        if (mAccountImpl == null) {
            mAccountImpl = new AccountImpl();
        }
        // 每次初始化都会清空已注册的登录监听
        mAccountImpl.loginListeners = new ArrayList<>();
        mAccountImpl.appKey = appKey;
        mAccountImpl.appSecret = appSecret;
    }


    /**
     * Requires init to have run first. Unlike the other methods there is no null check, so a call
     * before init throws NullPointerException. Listeners added here are dropped by the next init.
     */
    public static void addLoginListener(LoginListener loginListener)
    {
        mAccountImpl.loginListeners.add(loginListener);
    }

    /**
     * 登录
     *
     * @param email
     * @param password
     * @return
     */
    public static BLLoginResult login(String email, String password) {
        return mAccountImpl != null ? mAccountImpl.login(new LoginParam(email, password)) : null;
    }

    /**
     * 本地保存登录结果
     *
     * @param mLoginResult
     * @return
     */
    public static BLLoginResult localLogin(BLLoginResult mLoginResult) {
        // Hands the given result to the implementation to store, then returns that same object
        // unchanged. Returns null without storing anything when init has not run.
        if (mAccountImpl == null) {
            return null;
        } else {
            mAccountImpl.saveLoginResult(mLoginResult);
            return mLoginResult;
        }
    }

    /**
     * 快速登录
     *
     * @param accout
     * @param password
     * @param vcode
     * @return
     */
    public static BLLoginResult fastLogin(String accout, String password, String vcode) {
        return mAccountImpl != null ? mAccountImpl.fastLogin(accout, password, vcode) : null;
    }

    /**
     * 自动创建第三方账号
     *
     * @param thirdType
     * @param thirdId
     * @return
     */
    public static BLLoginResult thirdAuth(String thirdType, String thirdId) {
        return mAccountImpl != null ? mAccountImpl.thirdAuth(thirdType, thirdId) : null;
    }

    /**
     * 查询accessToken
     *
     * @param appId
     * @param appSecret
     * @param code
     *            授权code
     * @param acountTtype
     *            账号类型
     * @return
     */
    public static BLOauthResult queryIhcAccessToken(String appId, String appSecret, String code, String acountTtype) {
        return mAccountImpl != null ? mAccountImpl.queryIhcAccessToken(appId, appSecret, code, acountTtype) : null;
    }

    /**
     * 第三方登录
     *
     * @param accountid
     * @return
     */
    public static BLLoginResult oauthByIhc(String accountid) {
        return mAccountImpl != null ? mAccountImpl.oauthByIhc(accountid) : null;
    }

    /**
     * 刷新accessToken
     *
     * @param appId
     * @param refreshToken
     * @param acountTtype
     * @return
     */
    public static BLOauthResult refreshAccessToken(String appId, String refreshToken, String acountTtype) {
        return mAccountImpl != null ? mAccountImpl.refreshAccessToken(appId, refreshToken, acountTtype) : null;
    }

    /**
     * 第三方登录
     *
     * @param account
     * @param openId
     * @param token
     * @param icon
     * @param userName
     * @param accounttype
     * @return
     */
    public static BLLoginResult oauthLogin(String account, String openId, String token, String icon, String userName,
                                           String accounttype) {
        return mAccountImpl != null ? mAccountImpl.oauthLogin(account, openId, token, icon, userName, accounttype)
                : null;
    }

    /**
     * 发送快速登陆验证码
     *
     * @param region
     * @param email
     * @return
     */
    public static BLBaseResult sendFastLoginVCode(String region, String email) {
        return mAccountImpl != null ? mAccountImpl.sendFastLoginVCode(new VCodeParam(region, email)) : null;
    }

    /**
     * 发送注册验证码(邮箱或者手机)
     *
     * @param region
     * @param email
     * @return
     */
    public static BLBaseResult sendRegVCode(String region, String email) {
        return mAccountImpl != null ? mAccountImpl.sendRegVCode(new VCodeParam(region, email)) : null;
    }

    /**
     * 发送注册验证码
     *
     * @param phone
     * @return
     */
    public static BLBaseResult sendRegVCode(String phone) {
        // Overload without a region; builds the single-argument VCodeParam from the phone value
        // alone.
        return mAccountImpl != null ? mAccountImpl.sendRegVCode(new VCodeParam(phone)) : null;
    }

    /**
     * 注册账号
     *
     * @param param
     * @param icon
     * @return
     */
    public static BLLoginResult regist(BLRegistParam param, File icon) {
        return mAccountImpl != null ? mAccountImpl.regist(param, icon) : null;
    }

    /**
     * 修改用户性别和生日
     *
     * @param gender
     * @param birthday
     * @return
     */
    public static BLBaseResult modifyUserGenderBirthday(String gender, String birthday) {
        return mAccountImpl != null ? mAccountImpl.modifyUserGenderBirthday(gender, birthday) : null;
    }

    /**
     * 修改用户头像
     *
     * @param icon
     * @return
     */
    public static BLModifyUserIconResult modifyUserIcon(File icon) {
        return mAccountImpl != null ? mAccountImpl.modifyUserIcon(icon) : null;
    }

    /**
     * 修改用户昵称
     *
     * @param nickname
     * @return
     */
    public static BLBaseResult modifyUserNickname(String nickname) {
        return mAccountImpl != null ? mAccountImpl.modifyUserNickname(new ModifyNicknameParam(nickname)) : null;
    }

    /**
     * 获取用户信息
     *
     * @param mp
     * @return
     */
    public static BLGetUserInfoResult getUserInfo(List<String> mp) {
        return mAccountImpl != null ? mAccountImpl.getUserInfo(new UserInfoParam(mp)) : null;
    }

    /**
     * 修改用户密码
     *
     * @param oldPasswd
     * @param newPasswd
     * @return
     */
    public static BLBaseResult modifyPassword(String oldPasswd, String newPasswd) {
        return mAccountImpl != null ? mAccountImpl.modifyPassword(new ModifyPasswordParam(oldPasswd, newPasswd))
                : null;
    }

    /**
     * 设置或修改快速登录密码
     *
     * @param account
     * @param password
     * @param param
     * @param vcode
     * @return
     */
    public static BLBaseResult setFastLoginPassword(String account, String password, String param, String vcode) {
        return mAccountImpl != null ? mAccountImpl.setFastLoginPassword(new AccountUpdateParam(account, password,
                param, vcode)) : null;
    }

    /**
     * 发送设置快速登录密码验证码
     *
     * @param region
     * @param account
     * @return
     */
    public static BLBaseResult sendFastLoginPasswordVCode(String region, String account) {
        return mAccountImpl != null ? mAccountImpl.sendFastLoginPasswordVCode(new VCodeParam(region, account)) : null;
    }

    /**
     * 发送修改账号验证码
     *
     * @param region
     * @param account
     * @return
     */
    public static BLBaseResult sendModifyVCode(String region, String account) {
        return mAccountImpl != null ? mAccountImpl.sendModifyVCode(new VCodeParam(region, account)) : null;
    }

    /**
     * 发送修改账号验证码
     *
     * @param region
     * @return
     */
    public static BLBaseResult sendModifyVCode(String region) {
        // Sends only the region; the single-argument VCodeParam carries no account.
        return mAccountImpl != null ? mAccountImpl.sendModifyVCode(new VCodeParam(region)) : null;
    }

    /**
     * 修改手机号/绑定手机号
     *
     * @param region
     * @param account
     *            新账号
     * @param param
     *            原类型(邮箱或者手机) 不可为null
     * @param password
     * @param vcode
     * @return
     */
    public static BLBaseResult modifyPhone(String region, String account, String param, String password, String vcode) {
        // Uses the same modifyAccount call as modifyEmail. The two are told apart only by which
        // AccountUpdateParam constructor is used: the five-argument one here includes the region.
        return mAccountImpl != null ? mAccountImpl.modifyAccount(new AccountUpdateParam(region, account, param, password,
                vcode)) : null;
    }

    /**
     * 修改邮箱/绑定邮箱
     *
     * @param email
     *            新账号
     * @param param
     *            原类型(邮箱或者手机) 不可为null
     * @param password
     * @param vcode
     * @return
     */
    public static BLBaseResult modifyEmail(String email, String param, String password, String vcode) {
        // Four-argument AccountUpdateParam with no region, passed to the same modifyAccount call
        // as modifyPhone.
        return mAccountImpl != null ? mAccountImpl
                .modifyAccount(new AccountUpdateParam(email, param, password, vcode)) : null;
    }

    /**
     * 发送找回密码验证码
     *
     * @param params
     * @return
     */
    public static BLBaseResult sendRetrieveVCode(String params) {
        return mAccountImpl != null ? mAccountImpl.sendRetrieveVCode(new VCodeParam(params)) : null;
    }

    /**
     * 找回密码
     *
     * @param region
     * @param params
     * @param vcode
     * @return
     */
    public static BLLoginResult retrievePassword(String region, String params, String vcode) {
        return mAccountImpl != null ? mAccountImpl.retrievePassword(new RetrievePasswordParam(region, params, vcode))
                : null;
    }

    /**
     * 验证用户密码
     *
     * @param password
     * @return
     */
    public static BLBaseResult checkUserPassword(String password) {
        return mAccountImpl != null ? mAccountImpl.checkUserPassword(password) : null;
    }

    /**
     * 获得用户手机号和邮箱号
     *
     * @return
     */
    public static BLGetUserPhoneAndEmailResult getUserPhoneAndEmail() {
        return mAccountImpl != null ? mAccountImpl.getUserPhoneAndEmail() : null;
    }

    /**
     * 登录是否过期
     * @param error
     * @return
     */
    public static boolean isLoginExpired(int error) {
        // Only these four codes count as expired. Any other code gives false, and so does every
        // code before init has run.
        return mAccountImpl != null && (error == -1012 || error == -1009 || error == -1000 || error == 10011);
    }

    /**
     * 查询第三方账号绑定信息
     *
     * @return
     */
    public static BLBindInfoResult queryOauthBindInfo() {
        return mAccountImpl != null ? mAccountImpl.queryOauthBindInfo() : null;
    }

    /**
     * 绑定第三方账号
     *
     * @param thirdid
     *            第三方NickName、OpenID、Openid等
     * @param thirdtype
     *            第三方类型
     * @param request_token
     *            访问令牌
     * @param password
     *            密码
     * @param vcode
     *            验证码
     * @return
     */
    public static BLBaseResult bindOauthAccount(String thirdid, String thirdtype, String request_token, String password, String vcode) {
        return  mAccountImpl != null ? mAccountImpl.bindOauthAccount(thirdid, thirdtype, request_token, password, vcode) : null;
    }

    /**
     * 解除绑定第三方账号
     *
     * @param thirdid
     *            第三方NickName、OpenID、Openid等
     * @param thirdype
     *            第三方类型
     * @param password
     *            密码
     * @return
     */
    public static BLBaseResult unbindOauthAccount(String thirdid, String thirdype, String password) {
        return mAccountImpl != null ? mAccountImpl.unbindOauthAccount(thirdid, thirdype, password) : null;
    }

    /**
     * 注销账号发送验证码
     *
     * @param region
     *            区号
     * @param account
     *            账号
     * @return
     */
    public static BLBaseResult sendDestroyCode(String region, String account) {
        return mAccountImpl != null ? mAccountImpl.sendDestroyCode(region, account) : null;
    }

    /**
     * 注销账号
     *
     * @param account
     * @param password
     * @param vCode
     * @return
     */
    public static BLBaseResult destroyAccount(String account, String password, String vCode) {
        return mAccountImpl != null ? mAccountImpl.destroyAccount(account, password, vCode) : null;
    }

    /**
     * 快速注销账号 第三方登录注销
     *
     * @return
     */
    public static BLBaseResult destroyUnBindAccount() {
        return mAccountImpl != null ? mAccountImpl.destroyUnBindAccount() : null;
    }
}
