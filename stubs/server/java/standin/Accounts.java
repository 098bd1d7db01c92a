/*
 * The stand-in server's account endpoints: phone check, SMS codes, register, log in (password or
 * SMS code), sessions, reset and change password, log out, user info; and the start screen's
 * version file and ad pictures.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

public final class Accounts {

    /** The session cookie the app keeps (CommonTool.getCookie) and sends back. */
    static final String COOKIE = "lzySessionId";
    /** The reply that makes the app sign in again (SingleLoginInterceptor). */
    static final String RELOGIN = "10003";
    static final String UNKNOWN_PHONE = "10010";
    static final String WRONG_PASSWORD = "10021";
    static final String WRONG_CODE = "10012";
    static final String PHONE_TAKEN = "10011";
    /** The key the app encrypts passwords with (DESUtils), and the length of the time it prefixes. */
    private static final String KEY = "YOUR_KEY";
    private static final int TIME_PREFIX = "yyyyMMddHHmmss".length();

    private Accounts() {
    }

    static void install(StandInServer s) {
        s.route("property-item-web/checkPhone", Accounts::checkPhone);
        s.route("property-item-web/sendCheckCode", Accounts::sendCode);
        s.route("property-item-web/sendLoginCaptcha", ex -> {
            known(ex, ex.str("phone"));
            return sendCode(ex);
        });
        s.route("property-item-web/checkCode", Accounts::checkCode);
        s.route("property-item-web/checkCode/verificationCode", Accounts::checkCode);
        s.route("property-item-web/land/pwd", ex -> {
            Store.User u = known(ex, phone(ex));
            return password(ex).equals(u.password) ? Reply.ok(null) : Reply.fail(WRONG_PASSWORD, "密码错误");
        });
        s.route("property-item-web/checkSessionToken", ex -> {
            Store.User u = ex.store().userByPhone(ex.header("phone"));
            if (u != null) {
                ex.store().endSessions(u.id);
            }
            return Reply.ok(null);
        });
        s.route("property-item-web/land", ex -> {
            Store.User u = known(ex, phone(ex));
            if (!password(ex).equals(u.password)) {
                return Reply.fail(WRONG_PASSWORD, "密码错误");
            }
            return login(ex, u);
        });
        s.route("property-item-web/loginWithCaptcha", ex -> {
            Store.User u = known(ex, phone(ex));
            if (!password(ex).equals(ex.store().lastCode(u.phone))) {
                return Reply.fail(WRONG_CODE, "验证码错误");
            }
            return login(ex, u);
        });
        s.route("property-item-web/registerSecured", ex -> {
            String phone = ex.header("registerPhone");
            if (ex.store().userByPhone(phone) != null) {
                return Reply.fail(PHONE_TAKEN, "该手机号已完成过注册！");
            }
            if (phone.isEmpty() || ex.store().lastCode(phone) == null) {
                return Reply.fail(WRONG_CODE, "请先验证手机号");
            }
            ex.store().addUser(phone, password(ex));
            return Reply.ok(null);
        });
        s.route("property-item-web/updatePwdSecured", ex -> {
            Store.User u = known(ex, ex.header("pwdPhone"));
            if (ex.store().lastCode(u.phone) == null) {
                return Reply.fail(WRONG_CODE, "请先验证手机号");
            }
            u.password = password(ex);
            ex.store().endSessions(u.id);
            return Reply.ok(null);
        });
        s.route("property-item-web/user/updatePsdSecured", ex -> {
            Store.User u = ex.user();
            u.password = decrypt(ex.str("userPsd"));
            ex.store().endSessions(u.id);
            return Reply.ok(null);
        });
        s.route("property-item-web/logout", ex -> {
            ex.store().endSessions(ex.user().id);
            return Reply.ok(null);
        });
        s.route("property-item-web/user/info", ex -> Org.userInfo(ex.store(), ex.user()));
        s.route("android/updata.json", ex -> Reply.raw(ex.store().appVersion));
        s.route("property-system-web/company/pic/public/list", ex -> {
            JsonArray pictures = new JsonArray();
            for (JsonObject pic : ex.store().rows("picture", p -> Store.text(p, "type").equals(ex.str("type")))) {
                pictures.add(pic);
            }
            return pictures;
        });
    }

    /** An app version as updata.json gives it (Store.appVersion). */
    public static JsonObject version(String code, String name, String downloadUrl, String notes) {
        JsonObject v = new JsonObject();
        v.addProperty("Code", "0");
        v.addProperty("Msg", "");
        v.addProperty("UpdateStatus", "1");
        v.addProperty("VersionCode", code);
        v.addProperty("VersionName", name);
        v.addProperty("UploadTime", Store.now());
        v.addProperty("ModifyContent", notes);
        v.addProperty("DownloadUrl", downloadUrl);
        v.addProperty("ApkSize", "0");
        return v;
    }

    private static Object checkPhone(Exchange ex) {
        return ex.store().userByPhone(ex.str("phone")) != null ? Reply.ok(null)
                : Reply.fail(UNKNOWN_PHONE, "该手机号未注册");
    }

    private static Object sendCode(Exchange ex) {
        String phone = ex.str("phone");
        if (phone.isEmpty()) {
            return Reply.fail("10001", "请输入手机号");
        }
        ex.store().newCode(phone);
        return Reply.ok(null);
    }

    private static Object checkCode(Exchange ex) {
        String code = ex.store().lastCode(ex.str("phone"));
        return code != null && code.equals(ex.str("code")) ? Reply.ok(null) : Reply.fail(WRONG_CODE, "验证码错误");
    }

    private static Object login(Exchange ex, Store.User u) {
        ex.store().endSessions(u.id);
        String token = ex.store().startSession(u);
        Contacts.loginDevice(ex, u);
        ex.setHeader("Set-Cookie", COOKIE + "=" + token + "; Path=/");
        return Reply.ok(token);
    }

    private static String phone(Exchange ex) {
        String phone = ex.str("phone");
        return phone.isEmpty() ? ex.header("phone") : phone;
    }

    private static Store.User known(Exchange ex, String phone) {
        Store.User u = ex.store().userByPhone(phone);
        if (u == null) {
            throw new Reply.Failure(Reply.fail(UNKNOWN_PHONE, "该手机号未注册"));
        }
        return u;
    }

    private static String password(Exchange ex) {
        return decrypt(ex.str("password"));
    }

    /** The app sends DES(time + password) in Base64 (CommonTool.encryptPwd); this reads it back. */
    static String decrypt(String sent) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
            return plain.length() >= TIME_PREFIX ? plain.substring(TIME_PREFIX) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
