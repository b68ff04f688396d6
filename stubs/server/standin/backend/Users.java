// Stand-in for the users service: accounts, verify codes, tokens, ext info, course plans, learned
// records and scores, kept in memory while the server runs. Args are read by the field ids that
// UserRpcClient writes. BizException codes: 1 wrong or missing code, 2 unknown phone, 3 wrong password,
// 4 phone already registered, 5 no valid access_token, 6 unknown course.
package standin.backend;

import com.cyvofen.api.course.ApkVersionInfo;
import com.cyvofen.api.course.BBCourseSummary;
import com.cyvofen.api.course.BBFinishInfo;
import com.cyvofen.api.course.LoginResult;
import com.cyvofen.api.course.ServerOkResult;
import com.cyvofen.api.course.UnitInfo;
import com.cyvofen.api.course.UnitScore;
import com.cyvofen.api.course.UserBasicInfo;
import com.cyvofen.api.course.UserExtInfo;
import com.cyvofen.api.course.UserUnit;
import com.cyvofen.client.teenage.common.PasswordEncoder;
import com.cyvofen.exception.BizException;
import com.microsoft.thrifty.Adapter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Users extends Rpc {
    private static final class Account {
        int id;
        String phone;
        String password;
        UserExtInfo extInfo;
        long lastUploadAt;
        final Map<Integer, Long> plan = new LinkedHashMap<>();
        final Map<Integer, Map<Integer, UserUnit>> learned = new HashMap<>();
        final Map<String, Integer> scores = new HashMap<>();
    }

    private final Catalogue catalogue;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Users(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    Adapter argStruct(String method) {
        return method.equals("set_ext_info") ? UserExtInfo.ADAPTER
                : method.equals("update_unit_evaluate") ? UnitScore.ADAPTER
                : method.equals("update_learn_status") ? UserUnit.ADAPTER : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    synchronized Object call(String method, Map<Integer, Object> args, String token) throws BizException {
        Object arg1 = args.get(1);
        switch (method) {
            case "is_ready":
                return new ServerOkResult.ServerOkResultBuilder().setIsOk(true).setMsg("ok").build();
            case "check_code": {
                String phone = (String) arg1;
                String type = (String) args.get(2);
                if (type.equals("register") && accounts.containsKey(phone)) {
                    throw biz(4, "手机号已注册");
                }
                if (!type.equals("register") && !accounts.containsKey(phone)) {
                    throw biz(2, "手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone + "/" + type, code);
                System.out.println("SMS to " + phone + ": code " + code);
                return 0;
            }
            case "register_user": {
                String phone = (String) arg1;
                if (accounts.containsKey(phone)) {
                    throw biz(4, "手机号已注册");
                }
                useCode(phone, "register", (String) args.get(3));
                Account account = new Account();
                account.id = accounts.size() + 1;
                account.phone = phone;
                account.password = PasswordEncoder.encode((String) args.get(2));
                for (Integer courseId : catalogue.courses.keySet()) {
                    account.plan.put(courseId, System.currentTimeMillis());
                }
                accounts.put(phone, account);
                return account.id;
            }
            case "reset_password": {
                Account account = accounts.get((String) arg1);
                if (account == null) {
                    throw biz(2, "手机号未注册");
                }
                useCode(account.phone, "reset", (String) args.get(3));
                account.password = PasswordEncoder.encode((String) args.get(2));
                return account.id;
            }
            case "login": {
                Account account = accounts.get((String) arg1);
                if (account == null) {
                    throw biz(2, "手机号未注册");
                }
                if (!account.password.equals(args.get(2))) {
                    throw biz(3, "密码错误");
                }
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, account);
                return new LoginResult.LoginResultBuilder().setAccessToken(newToken).setCourseCount(account.plan.size())
                        .setPhoneNum(account.phone).setExtInfo(account.extInfo).build();
            }
            case "set_ext_info":
                user(token).extInfo = (UserExtInfo) arg1;
                return 0;
            case "user_basic_info": {
                Account account = user(token);
                List<BBCourseSummary> courses = new ArrayList<>();
                for (Map.Entry<Integer, Long> course : account.plan.entrySet()) {
                    Map<Integer, UserUnit> learned = learned(account, course.getKey());
                    courses.add(new BBCourseSummary.BBCourseSummaryBuilder().setId(course.getKey())
                            .setVersion(Long.valueOf(catalogue.courses.get(course.getKey())[5]))
                            .setIsOver(learned.size() == catalogue.units.get(course.getKey()).size() ? 1 : 0)
                            .setAddedAt(course.getValue()).setUserUnitStatus(new ArrayList<>(learned.values())).build());
                }
                return new UserBasicInfo.Builder().setDoneUnitCount(doneUnits(account)).setFinishedDayCount(days(account))
                        .setCourses(courses).setLastUploadAt(account.lastUploadAt).setCdnHost(Catalogue.CDN_HOST).build();
            }
            case "get_courses_list": {
                List<Object> infos = new ArrayList<>();
                for (Object id : (List<Object>) arg1) {
                    if (catalogue.courses.containsKey(id)) {
                        infos.add(catalogue.courseInfo((Integer) id));
                    }
                }
                return infos;
            }
            case "get_course_units": {
                if (!catalogue.courses.containsKey(arg1)) {
                    throw biz(6, "课程不存在");
                }
                Account account = tokens.get(token);
                List<UnitInfo> units = new ArrayList<>();
                for (String[] unit : catalogue.units.get(arg1)) {
                    UserUnit learned = account == null ? null : learned(account, (Integer) arg1).get(Integer.valueOf(unit[2]));
                    units.add(catalogue.unitInfo(unit, learned == null ? null : learned.learnedStatus));
                }
                return units;
            }
            case "update_learn_status": {
                Account account = user(token);
                account.plan.putIfAbsent((Integer) arg1, System.currentTimeMillis());
                Map<Integer, UserUnit> learned = learned(account, (Integer) arg1);
                for (UserUnit unit : (List<UserUnit>) args.get(2)) {
                    UserUnit old = learned.get(unit.unitId);
                    int status = Math.max(old == null ? 0 : old.learnedStatus, unit.learnedStatus == null ? 0 : unit.learnedStatus);
                    if (status > 0) {
                        learned.put(unit.unitId, new UserUnit.Builder().setUnitId(unit.unitId).setLearnedStatus(status)
                                .setLearnedAt(unit.learnedAt != null ? unit.learnedAt : System.currentTimeMillis()).build());
                    }
                }
                account.lastUploadAt = System.currentTimeMillis();
                return new BBFinishInfo.BBFinishInfoBuilder().setUnitsCount(doneUnits(account)).setDaysCount(days(account)).build();
            }
            case "update_unit_evaluate": {
                UnitScore score = (UnitScore) arg1;
                user(token).scores.put(score.courseId + "/" + score.unitId, score.likeScore);
                System.out.println("users: unit " + score.courseId + "/" + score.unitId + " rated " + score.likeScore);
                return 0;
            }
            case "check_apk_version":
                return new ApkVersionInfo.ApkVersionInfoBuilder().setVersionCode(Integer.valueOf(catalogue.apk[1]))
                        .setDownloadUrl("http://" + Catalogue.CDN_HOST + "/" + catalogue.apk[2]).build();
            case "get_code":
                return "http://" + Catalogue.CDN_HOST + "/" + arg1;
            case "delete_course_plan": {
                Account account = user(token);
                account.plan.remove(arg1);
                return account.plan.size();
            }
            default:
                throw new UnsupportedOperationException("unknown method " + method);
        }
    }

    private void useCode(String phone, String type, String code) throws BizException {
        if (code == null || !code.equals(codes.get(phone + "/" + type))) {
            throw biz(1, "验证码错误");
        }
        codes.remove(phone + "/" + type);
    }

    private Account user(String token) throws BizException {
        Account account = tokens.get(token);
        if (account == null) {
            throw biz(5, "请先登录");
        }
        return account;
    }

    private static Map<Integer, UserUnit> learned(Account account, Integer courseId) {
        return account.learned.computeIfAbsent(courseId, id -> new LinkedHashMap<>());
    }

    private static int doneUnits(Account account) {
        int count = 0;
        for (Map<Integer, UserUnit> units : account.learned.values()) {
            count += units.size();
        }
        return count;
    }

    /** Days (UTC) on which at least one unit was learned. */
    private static int days(Account account) {
        Set<Long> days = new HashSet<>();
        for (Map<Integer, UserUnit> units : account.learned.values()) {
            for (UserUnit unit : units.values()) {
                days.add(unit.learnedAt / 86400000L);
            }
        }
        return days.size();
    }
}
