/*
 * Holds the player's saved progress and session values in static fields that every screen reads
 * and writes directly. LoadData splits one '|'-separated string read through Data.context, and
 * SaveData writes the same fields back in the same order. A new field must therefore be added to
 * both at the matching position. LoadData also counts loads and resets the daily values when the
 * stored day string differs from today's.
 */
package com.hl.CommData;

import android.content.Context;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class Data {
	
	public static int Token = 0;
	/**
	 * ItemMark, ItemPrice and ItemPriceType hold the purchase last given to setItemData and are
	 * not saved.
	 */
	private static int ItemMark = 0;	//物品标记
	private static int ItemPrice = 0;	//物品的价格【购买某个物品的钱】
	private static int ItemPriceType = 0;	//物品价格类型
	/**
	 * Change Stone and Gold only through setStone and setGold, which clamp at zero.
	 */
	private static int Stone = 0;		//钻石
	private static int Gold = 0;		//金币
	
	public static int MaxLv = 1;	//最新开启的关卡
	public static int PlayerLoginGameTime = 0;																		//玩家登录游戏的次数
	public static String LoginDate = "19491001";																	//登录日期
	public static int GetLoginRewardTimes = 0;																		//领取登录奖励的次数
	public static int newGuideStep = 30;																				//新手引导步骤
	public static int PlayerLevel = 1;																				//玩家等级
	public static int CurFightPetID = -1;																			//当前出击的宠物
	public static int isSound = 1;																					//是否开启声音
	public static int openLuckyBoxTimes = 10;																		//开启幸运宝箱的次数		
	public static int loginGameTime = 0;																			//读取存档的次数
	public static int openPackageTime = 0;																			//是否开启过大礼包
	public static int canGotoSecondMode = 1;																		//是否可以进入第二阶段
	public static int TodayLuckyTime = 5;	//每日幸运次数		
	
	public static int GetTenGoldTime = 0;
	public static int RefreshRecordTime = 0;																		//刷新记录（即破记录）
	public static int OpenRedBoxTime = 0;																			//开启红包的次数
	
	/**
	 * Kept highest first by setRankData.
	 */
	private static int[] rankData = new int[3];																		//用户排行的数据
	/**
	 * Each array's length fixes how many entries LoadData reads, so resizing one shifts every
	 * later field in the save string.
	 */
	public static int[] ItemData = new int[]{1,0,0, 0,1,1, 1,1,1, 1,1};
	public static int[] PetData = new int[6];
	
	public static int[] gameLevelStars = new int[24];	//关卡星级

	/**
	 * Saved last, and zeroed by LoadData on a new day.
	 */
	public static int writeTime = 0;
	/***********************存储读取类************************/	
	public static void LoadData(){

		// Data.context must be set before this runs.
		String data = TOOL.readString(context);
		System.out.println("数据读取"+data);
		
		int strLength = data.length();
		// A string shorter than two characters counts as no save: the fields keep their defaults
		// and only the daily reset below runs.
		if(strLength>1){
			try {
				/*下标*/
				int eachId=0;
				
				/*按“|”对字符串进行分割*/
				String[] DataInfo = TOOL.splitString(data, "|");

				Stone = TOOL.strToInt(DataInfo[eachId++]);
				Gold = TOOL.strToInt(DataInfo[eachId++]);
				MaxLv = TOOL.strToInt(DataInfo[eachId++]);
				PlayerLoginGameTime = TOOL.strToInt(DataInfo[eachId++]);
				LoginDate = DataInfo[eachId++];
				GetLoginRewardTimes = TOOL.strToInt(DataInfo[eachId++]);
				newGuideStep = TOOL.strToInt(DataInfo[eachId++]);
				PlayerLevel = TOOL.strToInt(DataInfo[eachId++]);
				CurFightPetID = TOOL.strToInt(DataInfo[eachId++]);
				isSound = TOOL.strToInt(DataInfo[eachId++]);
				openLuckyBoxTimes = TOOL.strToInt(DataInfo[eachId++]);
				//读取后固定为10
				openLuckyBoxTimes = 10;
				loginGameTime = TOOL.strToInt(DataInfo[eachId++]);
				openPackageTime = TOOL.strToInt(DataInfo[eachId++]);
				canGotoSecondMode = TOOL.strToInt(DataInfo[eachId++]);
				TodayLuckyTime = TOOL.strToInt(DataInfo[eachId++]);
				GetTenGoldTime = TOOL.strToInt(DataInfo[eachId++]);
				RefreshRecordTime = TOOL.strToInt(DataInfo[eachId++]);
				OpenRedBoxTime = TOOL.strToInt(DataInfo[eachId++]);
				
				// After the 18 scalar fields, rankData starts at index 18, ItemData at 21, PetData
				// at 32 and gameLevelStars at 38.
				for (int i = 0; i < rankData.length; i++) {
					rankData[i] = TOOL.strToInt(DataInfo[i+eachId]);
				}
				eachId += rankData.length;
				for (int i = 0; i < ItemData.length; i++) {
					ItemData[i] = TOOL.strToInt(DataInfo[i+eachId]);
				}
				eachId += ItemData.length;
				for (int i = 0; i < PetData.length; i++) {
					PetData[i] = TOOL.strToInt(DataInfo[i+eachId]);
				}
				eachId += PetData.length;
				for (int i = 0; i < gameLevelStars.length; i++) {
					gameLevelStars[i] = TOOL.strToInt(DataInfo[i+eachId]);
				}
				
				/*****************/
				/**新添加字段处理**/
				/*****************/
				if(DataInfo.length>=63)
				{	
					writeTime = TOOL.strToInt(DataInfo[62]);
				}
				
			} catch (Exception e) {
				TOOL.OutPut("Data loadData happend error :"+e.getMessage());
			}
		}
		
		/*************************新的一天登陆游戏，重置每日数据*************************/
		loginGameTime++;
		// Any difference between the two strings counts as a new day, not only a later date.
		if(!TOOL.equalString(LoginDate, MathUtils.getCurrentDate())){	//如果登录的时间不等于当前日期
			LoginDate = MathUtils.getCurrentDate();						//那么将登录日期变为当前登录日期
			TodayLuckyTime = 5;											//重置每日幸运次数
			writeTime = 0;
		}
		
	}
	
	public static String SaveData(){
		
		String gamedata=  ""
				+Stone+"|"
				+Gold+"|"
				+MaxLv+"|"
				+PlayerLoginGameTime+"|"
				+LoginDate+"|"
				+GetLoginRewardTimes+"|"
				+newGuideStep +"|"
				+PlayerLevel+"|"
				+CurFightPetID+"|"		
				+isSound+"|"
				+openLuckyBoxTimes+"|"
				+loginGameTime+"|"
				+openPackageTime+"|"
				+canGotoSecondMode+"|"
				+TodayLuckyTime+"|"
				+GetTenGoldTime+"|"
				+RefreshRecordTime+"|"
				+OpenRedBoxTime+"|"				 
				+TOOL.arrToStr(rankData,"|")
				+TOOL.arrToStr(ItemData,"|")
				+TOOL.arrToStr(PetData,"|")
				+TOOL.arrToStr(gameLevelStars,"|")
				+""+writeTime
				+"|";
		
		System.out.println("数据存储 :"+gamedata);
		// Data.context must already be set; the string is returned as well as stored.
		TOOL.SaveStr(gamedata, context);
		return gamedata;
	}
	/*************************************************************************************************/
	public static void setItemData(int _itemMark, int _itemPrice, int _itemPriceType){
		ItemMark = _itemMark;
		ItemPrice = _itemPrice;
		ItemPriceType = _itemPriceType;
	}
	public static int getItemMark(){
		return ItemMark;
	}
	public static int getItemPrice(){
		return ItemPrice;
	}
	public static int getItemPriceType(){
		return ItemPriceType;
	}

	public static int getGold() {
		return Gold;
	}

	/**
	 * Adds num instead of assigning it, and any result at or below zero becomes 0: 30 plus -50
	 * gives 0.
	 */
	public static void setGold(int num) {
		Gold += num;
		if(Gold<=0){
			Gold = 0;
		}
	}

	public static int getStone() {
		return Stone;
	}

	public static void setStone(int _num) {
		Stone += _num;
		if(Stone<=0){
			Stone = 0;
		}
	}
	/***************************排行榜相关*****************************/
	public static void setRankData(int _score){
		// A score equal to one already in the table is ignored, and a score below all three is
		// dropped. Otherwise the entries from the first smaller one shift down one place and the
		// last falls off. With {50,30,10} and 40, index is 1, rankData[2] takes 30 and the table
		// becomes {50,40,30}; RefreshRecordTime counts each insertion.
		TOOL.OutPut("=================================");
		TOOL.OutPut(" _score = "+_score);
		TOOL.OutPut(" rankData>< = "+rankData);
		
		for(int i=0; i<rankData.length; i++){//判断是否与既存的记录相同
			if(_score==rankData[i]){
				return;
			}
		}
		int index = -1;
		for(int i=0; i<rankData.length; i++){//判断是否能破纪录
			if(_score>rankData[i]){
				index = i;
				break;
			}
		}
		if(index==-1){
			return;
		}else{
			if(index == rankData.length-1){
				rankData[index] = _score;
				RefreshRecordTime++;
				return;
			}else{
				for(int i=rankData.length-1; i>index; i--){
					rankData[i] = rankData[i-1];
				}
				rankData[index] = _score;
				RefreshRecordTime++;
			}
		}
		TOOL.OutPut(" rankData<> = "+rankData);
	}
	public static int[] getRankData(){
		// Returns the live array, so changes made by a caller alter the saved table.
		return rankData;
	}
	/***************************游戏中的相关数据*****************************/
	public static void setGameLevelStars(int index, int value){
		// Keeps the best value; index must lie in 0 to 23.
		if(value>=gameLevelStars[index]){		//如果提交的数据比原数据大则储存新数据否则原数据不变
			gameLevelStars[index] = value;		//保存新纪录
		}
	}
	public static int[] getGameLevelStars(){
		return gameLevelStars;
	}
	
	/**************************上下文内容*****************************/
	public static MC instance;
	public static Context context;
	public static int canvasIndex;//当前画布的索引
}
