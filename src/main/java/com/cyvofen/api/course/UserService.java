package com.cyvofen.api.course;

import java.util.List;

/**
 * Every method declares Exception, so callers must handle any failure. UserUnit values passed to
 * updateUserUnits always have a unitId, and UnitScore values carry all three ids, because their
 * builders refuse to build otherwise.
 */
public interface UserService {
    //获取用户基本信息
    UserBasicInfo getUserBasicInfo() throws Exception;

    //创建用户
    Integer createUser(String phone, String password, String verifyCode) throws Exception;

    //添加用户账号
    Integer addUserAccount(String phone, String password) throws Exception;

    //根据手机号查找用户
    LoginResult findUserByPhone(String phone, String password) throws Exception;

    //修改用户账号
    Integer updateUserAccount(String phone, String password, String verifyCode) throws Exception;

    ServerOkResult getUserProgress() throws Exception;

    //保存用户扩展信息
    Integer saveUserExtInfo(UserExtInfo userExtInfo) throws Exception;

    //获取用户学习过的第unitId单元的次数
    Integer getLearnedCount(Integer unitId) throws Exception;

    ApkVersionInfo getUserSettings(Integer id) throws Exception;

    //更新用户学习的单元信息
    BBFinishInfo updateUserUnits(Integer courseId, List<UserUnit> baciUnits) throws Exception;

    List<BBCourseInfo> listCourseInfos(List<Integer> courseIds) throws Exception;

    List<UnitInfo> listCourses(Integer courseId) throws Exception;

    //用户提交单元评分
    Integer saveUnitScore(UnitScore unitScore) throws Exception;

    //获取上传的文件的URL
    String resolveUploadUrl(String fileName) throws Exception;
}
