/*
 * Holds the server base address and the endpoint names that callers append to it, for example
 * BASE_URL plus videoString for the video list. It also holds the update file names and the
 * response status codes.
 */
package com.jalrario.wuyou.android.util;

public class UrlUtil {
    
	public static final String BASE_URL = "http://203.0.113.10:8081/JsonWeb/";
	
	//登录
	public static final String loginString = "login";
	//注册
	public static final String registerString = "register";
	//修改用户信息
	public static final String AlterUserInfoString = "alteruserinfo";
	//忘记密码
	public static final String ForgotPwdString = "forgotPwd";
	
	//帮助中心（故障查询）
	public static final String faultcodeString = "faultcode";
	
	//头条
	public static final String epictureString = "epicture";
	public static final String ReadTitleString = "ReadTitle";
	public static final String ReadContentString = "ReadContent";
	public static final String ReadSecondTitle = "ReadSecondTitle";
	
	//视频
	public static final String videoString = "video";
    
	//更新
	public static final String updateapk = "version.xml";
	public static final String updateApkName = "wuyou.apk";
	
	//response 状态
	public static int Status_Success = 1;
	public static int Status_Registered = 2;
	public static int Status_Unregistered = 3;
	public static int Status_failed = 4;
	
}
