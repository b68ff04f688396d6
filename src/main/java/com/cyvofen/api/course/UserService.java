/*
 * Declares the operations offered on accounts, profiles, course plans, unit progress, unit scores
 * and uploads, using the structs defined alongside as arguments and results. No implementation is
 * shown, so any behaviour beyond the signatures is outside this interface.
 */
package com.cyvofen.api.course;

import java.util.List;

/**
 * Every method declares the broad checked Exception type, so callers must catch or rethrow
 * Exception itself rather than a narrower type.
 */
public interface UserService {
    //获取用户基本信息
    UserBasicInfo getUserBasicInfo() throws Exception;

    //创建用户
    Integer createUser(String phone, String password, String verifyCode) throws Exception;

    //获取验证码
    Integer checkCode(String phoneNum, String codeType) throws Exception;

    //手机号密码登录
    LoginResult login(String phone, String password) throws Exception;

    //重置密码
    Integer resetPassword(String phone, String newPassword, String verifyCode) throws Exception;

    ServerOkResult isReady() throws Exception;

    //保存用户扩展信息
    Integer saveUserExtInfo(UserExtInfo userExtInfo) throws Exception;

    //删除课程计划
    Integer deleteCoursePlan(Integer courseId) throws Exception;

    /**
     * Takes the caller's version number as an Integer and returns an ApkVersionInfo.
     */
    ApkVersionInfo checkApkVersion(Integer currentVersion) throws Exception;

    //更新用户学习的单元信息
    BBFinishInfo updateUserUnits(Integer courseId, List<UserUnit> unitsStatus) throws Exception;

    /**
     * Takes a list of course ids; nothing here declares how the order or size of the result
     * relates to the input.
     */
    List<BBCourseInfo> listCourseInfos(List<Integer> courseIds) throws Exception;

    List<UnitInfo> listCourseUnits(Integer courseId) throws Exception;

    //用户提交单元评分
    Integer saveUnitScore(UnitScore unitScore) throws Exception;

    //获取上传的文件的URL
    String resolveUploadUrl(String fileName) throws Exception;
}
