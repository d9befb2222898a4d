/*
 * Fixed game-wide settings: the frame rate, debug and online switches, the 1280 by 720 layout size
 * and a settable device type.
 */
package com.hl.CommData;

public class Global {
	
	/**
	 * FaceGame divides frame counts by FPS to show seconds, so 20 frames make one second.
	 */
	public static final byte FPS                    = 20;							//帧率
	public static String version = "1.0";	//版本号
	public static final boolean debug = false;
	
	public static final boolean onLine     = false;									//是否上线
	public static final byte   WAITING_TIME = 50;									//等待时间
	
	public static final int KF_SW           = 1280;								//实际宽度	
	public static final int KF_SH           = 720; 								//实际高度
	
	/** 手机类型 */
	private static int DeviceType = 1;             //手机类型
	public static void setDeviceType(int type){
		DeviceType = type;
	}
	public static int getDeviceType(){
		return DeviceType;
	}
	
	public static int SJ_SW = 1280;
	public static int SJ_SH = 720;
	
	/** 其他*/	
	public static int TOKEN_SHOW_MAX = 999999;   //显示的最大数值
}
