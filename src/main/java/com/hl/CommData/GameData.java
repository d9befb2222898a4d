/*
 * Holds the shared static state of one game run, the fixed tables that price and tune items, pets,
 * guns and player levels, and the entry points of the in-app payment flow. initData resets the
 * per-run counters and picks the run's task. Gameplay code raises those counters, and
 * getCurTaskData and getTaskDone compare them with the task's target. The price getters read the
 * tables here and, for guns, the levels in Data.ItemData. startPay pauses the game by clearing
 * GameRunning; successPay grants the bought reward and saves, while cancelFun settles the in-game
 * state a declined purchase left waiting, and both set GameRunning back to true.
 */
package com.hl.CommData;

import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.firekingdb.DangBeiPort;
import com.hl.firekingdb.MID;

import java.util.Random;

public class GameData {

    public static final String GAME_NAME = "火力冒险王";
    public static final String STONE_NAME = "钻石";
    public static final String GOLD_NAME = "金币";
    public static final String TOKEN_NAME = "元";

    /* 付费 >>>>>>>>>>>>>>>>>>>>>>>>>start */

    public static final int PAYID_STONE0 = 0;// 钻石200充值
    /**
     * The PAYID values index getRmbPriceData, so each one needs a matching price there, and
     * payNameChinese lists the same sixteen purchases in the same order; a new purchase means
     * extending both arrays.
     */
    public static final int PAYID_STONE1 = 1;// 钻石700充值 5元
    public static final int PAYID_STONE2 = 2;// 钻石1300充值 10元
    public static final int PAYID_BOYMAXX = 3;//角色一键满级
    public static final int PAYID_ITEMMAX = 4;//道具一键满级
    public static final int PAYID_HUIMIE = 5;//毁灭者
    public static final int PAYID_LDS = 6;//雷电兽
    public static final int PAYID_7BOX = 7;//VIP签到
    public static final int PAYID_OPEN2 = 8;//解锁挑战
    public static final int PAYID_EXITBOX = 9;//退出礼包
    public static final int PAYID_GUOGUAN = 10;//暴力过关
    public static final int PAYID_RELIVE = 11;//复活
    public static final int PAYID_REDBOX = 12;//红包
    public static final int PAYID_ZHUAN = 13;//抽奖
    public static final int PAYID_BESTBOX = 14;
    public static final int PAYID_FIRSTBOX = 15;
    /**
     * getPriceToken multiplies each base price by this factor, so with 1 the table values come
     * back unchanged, for example PAYID_RELIVE gives 2 * 1 = 2.
     */
    public static final int RMB_TOKEN = 1;//充值基数

    /*付费 >>>>>>>>>>>>>>>>>>>>>>>>>end*/

    public static final int maxStep = 23;
    /**
     * This is the value initData restores when no pet is fighting.
     */
    public static final byte GAME_NORMAL_SPEED = 15;
    public static final byte GAME_MAX_SPEED = 40;
    public static Random ran = new Random();
    public static boolean openTwosWindow = true;
    public static boolean GameRunning = true;
    public static byte curMode = 0;//0正常模式 1挑战模式
    public static int curLv = 1;
    /**
     * -1 means undecided. initData restores this value, and cancelFun only ends a run while it
     * still holds -1.
     */
    public static int gameResult = -1;//游戏胜负0 负 1 胜
    /**
     * initData sets this to 0 whenever a pet is fighting, so it does not always hold one of the
     * two speed constants.
     */
    public static byte gameLandSpeed = GAME_NORMAL_SPEED;// 地图移动速度 15 普通
    public static int curGameLandID = 0;//当前加载的地图ID
    public static int playerReviveNums = 0;//复活次数
    public static int curUpLvGunID = 0;//当前升级的道具ID
    public static int GameCurTaskID = 0;//当前使用的任务ID
    //以下是任务数据
    public static int GameCurGetGold = 0;//获得的金币
    public static int GameCurKillNpc = 0;
    public static int GameCurKillBoss = 0;
    public static int GameCurUseItem0 = 0;
    public static int GameCurUseItem1 = 0;
    public static int GameCurUseItem2 = 0;
    public static int GameCurUseItem3 = 0;
    public static int GameCurUseItem4 = 0;
    public static int GameCurUseItem5 = 0;
    public static int GameCurUseItem6 = 0;
    public static int GameCurUseItem7 = 0;
    public static int GameCurUseItem8 = 0;
    public static int GameCurUseItem9 = 0;
    public static int GameCurUseItem10 = 0;
    public static int GameCurUseFuhuo = 0;
    public static int GameCurUseGuoguan = 0;
    public static int GameCurUseRed = 0;

    /**
     * Every task counter and gameResult start a run from the values set here, so gameplay counting
     * only makes sense after this call; curMode and curLv must already be set because the task
     * choice reads them.
     */
    public static void initData() {
        gameResult = -1;
        GameCurGetGold = 0;
        GameCurKillNpc = 0;
        GameCurKillBoss = 0;
        GameCurUseItem0 = 0;
        GameCurUseItem1 = 0;
        GameCurUseItem2 = 0;
        GameCurUseItem3 = 0;
        GameCurUseItem4 = 0;
        GameCurUseItem5 = 0;
        GameCurUseItem6 = 0;
        GameCurUseItem7 = 0;
        GameCurUseItem8 = 0;
        GameCurUseItem9 = 0;
        GameCurUseItem10 = 0;
        GameCurUseFuhuo = 0;
        GameCurUseGuoguan = 0;
        GameCurUseRed = 0;
        //初始化地图速度
        if(Data.CurFightPetID >= 0){
            gameLandSpeed = 0;//0停在原地
        }else{
            gameLandSpeed = GAME_NORMAL_SPEED;//15
        }
        curGameLandID = 0;
        playerReviveNums = 0;
        if(GameData.curMode == 0){
            // In normal mode the task cycles with the level, so levels 1 and 13 both get task 0
            // (kill one boss) and level 12 gets task 11; this branch yields 0 to 11, so the last
            // row, task 12, is not chosen here.
            GameCurTaskID = (curLv - 1) % 12;
        }else{
            GameCurTaskID = MathUtils.ranNumInt(3,12);
        }
    }

    /* 任务数据获取 >>>>>>>>>>>>>>>>>>>>>>>>>start */

    public static String getTaskTextInfo(){
        // Entries are indexed by GameCurTaskID and must stay in the same order as the rows of
        // getCurTaskData, which hold the counter and target each text describes.
        String[] rewardInfo = {
                "消灭1个BOSS"
                ,"获得2000金币"
                ,"使用1次暴力过关"
                ,"领取1次红包"
                ,"消灭50个小怪"
                ,"使用1次追击者"
                ,"使用2次生命恢复"
                ,"使用2次助跳器"
                ,"使用2次宠物火力"
                ,"使用2次保护盾"
                ,"使用2次吸铁石"
                ,"使用2次飞翔"
                ,"使用2次无敌战车"
        };
        // GameCurTaskID must lie in 0 to 12, the thirteen entries of this table.
        return rewardInfo[GameCurTaskID];
    }

    public static int[] getCurTaskData(){
        // Rows are { current counter, target }. They follow the same order as rewardInfo, so
        // adding or moving a task means editing both tables. The counter values are copied when
        // the table is built, and the table is rebuilt on every call.
        int[][] taskData = {
                {GameCurKillBoss,1},
                {GameCurGetGold,2000},
                {GameCurUseGuoguan,1},
                {GameCurUseRed,1},
                {GameCurKillNpc,50},
                {GameCurUseItem1,1},
                {GameCurUseItem4,2},
                {GameCurUseItem5,2},
                {GameCurUseItem6,2},
                {GameCurUseItem7,2},
                {GameCurUseItem8,2},
                {GameCurUseItem9,2},
                {GameCurUseItem10,2},
        };
        // Example: with task 4 and GameCurKillNpc at 37 this returns {37, 50}; the caller gets a
        // fresh array, so changing it does not touch the counters.
        return taskData[GameCurTaskID];
    }

    /**
     * 获取任务完成状态
     * @return true 完成 false 未完成
     */
    public static boolean getTaskDone(){
        // Each getCurTaskData call rebuilds the table, so both reads see the counters as they are
        // now; the task counts as done once the counter reaches the target, for example 2000 or
        // more gold for task 1.
        boolean done = false;
        if(getCurTaskData()[0] >= getCurTaskData()[1]){
            done = true;
        }
        return done;
    }

    /* 任务数据获取 >>>>>>>>>>>>>>>>>>>>>>>>>end */

    /* 道具数据获取 >>>>>>>>>>>>>>>>>>>>>>>>>start*/
    //curState 0初始 1开启 2选择 3 buy
    private static String[][] itemData = {
            {"0", "破坏者", "初级装备，杀伤力小", "0", "40"},//0
            {"1", "追击者", "伤害大，射速慢", "1", "50"},
            {"2", "审判者", "伤害力中，射速快", "0", "70"},
            {"3", "毁灭者", "伤害力大，射速超快", "1", "80"},//3
            {"4", "生命恢复", "恢复生命值", "1", "99"},
            {"5", "助跳器", "提高弹跳高度/飞翔速度", "0", "99"},
            {"6", "宠物火力", "使用后宠物自动攻击敌人", "0", "99"},
            {"7", "保护盾", "为人物添加保护罩", "1", "99"},
            {"8", "吸铁石", "自动吸引周围物体", "0", "99"},
            {"9", "飞翔", "使用后获得飞翔能力", "1", "99"},//9
            {"10", "无敌战车", "使用后化身无敌战车", "1", "99"},
    };//10
    public static String[] ItemMID = {
            "PDHLMXW15101301",
            "PDHLMXW15101302",
            "PDHLMXW15101303",
            "PDHLMXW15101304",//3
            "PDHLMXW15101305",
            "PDHLMXW15101306",
            "PDHLMXW15101307",
            "PDHLMXW15101308",
            "PDHLMXW15101309",
            "PDHLMXW15101310",
            "PDHLMXW15101311",
            "PDHLMXW15101312",
            "PDHLMXW15101313",
            "PDHLMXW15101314",
            "PDHLMXW15101315",
            "PDHLMXW15101316"
    };

    public static String[] payNameEnglish = {
            "diamond200",
            "diamond500",
            "diamond600",
            "diamond1300",//3
            "role",
            "destroyer",
            "chaser",
            "approver",
            "eraserfull",
            "flashbag",
            "eraser",
            "manectric",
			"bigbag",
            "unlock",
            "exitbag",
            "pass",
            "reviveone",
            "revivetwo",
            "revivethree",
            "revivefour",
            "revivefive",
            "redbag",
            "lucky"
    };

	/**
	 * Entries match the PAYID constants index for index, from 0 for 钻石200 up to 15 for 首充礼包.
	 */
	public static String[] payNameChinese = {
			"钻石200",
			"钻石700",
			"钻石1300",
			"角色一键满级",
			"道具一键满级",
			"毁灭者",
			"雷电兽",
			"VIP签到",
			"解锁挑战模式",
			"退出大礼包",
			"暴力过关",
			"复活",
			"红包",
			"转盘抽奖",
			"豪华礼包",
			"首充礼包"

	};

    /**
     * Rows of itemData are indexed by item id 0 to 10; column 1 is the display name and column 2
     * the description.
     */
    public static String getItemName(int _id) {
        return itemData[_id][1];
    }

    public static String getItemInfo(int _id) {
        return itemData[_id][2];
    }

    /**
     * Column 3 is stored as text and parsed on every call; the table itself only holds 0 or 1 in
     * this column.
     */
    public static int getItemState(int _id) {
        return TOOL.strToInt(itemData[_id][3]);
    }

    //获取道具最大等级
    public static int getItemGunLvMax(int id) {
        // Column 4 is the highest level the item can reach, for example 80 for item 3; successPay
        // uses it when the max-level purchase fills Data.ItemData for the gun being upgraded.
        return TOOL.strToInt(itemData[id][4]);
    }

    /* 枪械数据获取 >>>>>>>>>>>>>>>>>>>>>>>>>start*/
    public static int getItemGunFire(int id, int level) {
        // Ids 0 to 3 are guns with their own base and growth; id 4 is treated as gun 3 fixed at
        // level 80, so its fire is 450 + 18 * 80 = 1890 whatever level is passed.
        if (id == 4) {
            id = 3;
            level = 80;
        }
        int[] act = {300, 400, 320, 450};//初级
        int[] levelUP = {15, 15, 21, 18};//升级增长
        // Fire grows linearly with level, for example gun 2 at level 5 gives 320 + 21 * 5 = 425;
        // only ids 0 to 4 have entries.
        return act[id] + levelUP[id] * level;
    }

    /* 宠物数据获取 >>>>>>>>>>>>>>>>>>>>>>>>>start */
    private static int[] getPetData(int id) {
        //[0]射速 [1]加金币 [2]宠物加数值是空中飞行[3]数值表示时间间隔
        int[][] petData = {
                {100, 10, 5, 8},
                {150, 15, 10, 5},
                {200, 20, 10, 7},
                {180, 17, 15, 6},
                {220, 23, 15, 9},
                {350, 34, 20, 10}
        };
        // The table is rebuilt on every call, and id must be a pet index from 0 to 5.
        return petData[id];
    }

    //宠物射速
    public static int getPetAct(int id) {
        return getPetData(id)[0];
    }

    //宠物加金币
    public static int getPetGoldAdd(int id) {
        return getPetData(id)[1];
    }

    //宠物空中飞 加数值说明空中飞行
    public static int getPetRunDistance(int id) {
        return getPetData(id)[2];
    }

    //宠物技能
    public static int getPetSkillID(int id) {
        return getPetData(id)[3];
    }

    //宠物数据加于人物
    public static int[] getPetForPlayerData(int id) {
        // Builds a new four-value array copied from the pet's row, so callers can change it
        // without affecting the table; each element read rebuilds the pet table once.
        int[] pData = {
                getPetData(id)[0],
                getPetData(id)[1],
                getPetData(id)[2],
                getPetData(id)[3]
        };
        return pData;
    }

    /* 人物数据 >>>>>>>>>>>>>>>>>>>>>>>>>start */
	/*
	8个数据
	[0]初始化武器攻击
	[1]初始化鞭子长度
	[2]初始化保护罩厚度
	[3]初始化飞翔速度系数
	[4]初始化弹跳次数
	[5]初始化血量
	[6][7]升级价格 货币类型 和 数量
	*/

    public static int[] GetPlayerCurLvData(int _lv) {
        // Rows are indexed by level minus one, so levels 1 to 61 are valid; the whole 61-row table
        // is allocated again on every call.
        int[][] PlayerData = new int[61][];
        //Lv1~20
        PlayerData[0] = new int[]{5, 5, 5, 5, 5, 100, 1, 0};
        PlayerData[1] = new int[]{8, 5, 5, 5, 5, 110, 1, 1000};
        PlayerData[2] = new int[]{11, 5, 5, 5, 5, 120, 1, 3000};
        PlayerData[3] = new int[]{13, 5, 5, 5, 5, 130, 1, 5000};
        PlayerData[4] = new int[]{15, 5, 5, 5, 5, 140, 1, 7000};
        PlayerData[5] = new int[]{18, 5, 5, 5, 5, 150, 1, 9000};
        PlayerData[6] = new int[]{21, 5, 5, 5, 5, 160, 1, 11000};
        PlayerData[7] = new int[]{24, 5, 5, 5, 5, 170, 1, 13000};
        PlayerData[8] = new int[]{27, 5, 5, 5, 5, 180, 1, 15000};
        PlayerData[9] = new int[]{30, 5, 5, 5, 5, 190, 1, 17000};
        PlayerData[10] = new int[]{30, 7, 5, 5, 5, 200, 1, 19000};
        PlayerData[11] = new int[]{30, 9, 5, 5, 5, 210, 1, 21000};
        PlayerData[12] = new int[]{30, 11, 5, 5, 5, 220, 1, 23000};
        PlayerData[13] = new int[]{30, 13, 5, 5, 5, 230, 1, 25000};
        PlayerData[14] = new int[]{30, 15, 5, 5, 5, 240, 1, 27000};
        PlayerData[15] = new int[]{30, 18, 5, 5, 5, 250, 1, 29000};
        PlayerData[16] = new int[]{30, 21, 5, 5, 5, 260, 1, 31000};
        PlayerData[17] = new int[]{30, 24, 5, 5, 5, 270, 1, 33000};
        PlayerData[18] = new int[]{30, 27, 5, 5, 5, 280, 1, 35000};
        PlayerData[19] = new int[]{30, 30, 5, 5, 5, 290, 1, 37000};
        //Lv21~30
        PlayerData[20] = new int[]{30, 30, 7, 5, 5, 300, 1, 39000};
        PlayerData[21] = new int[]{30, 30, 8, 5, 5, 310, 1, 41000};
        PlayerData[22] = new int[]{30, 30, 11, 5, 5, 320, 1, 43000};
        PlayerData[23] = new int[]{30, 30, 13, 5, 5, 330, 1, 45000};
        PlayerData[24] = new int[]{30, 30, 15, 5, 5, 340, 1, 47000};
        PlayerData[25] = new int[]{30, 30, 18, 5, 5, 350, 1, 49000};
        PlayerData[26] = new int[]{30, 30, 21, 5, 5, 360, 1, 51000};
        PlayerData[27] = new int[]{30, 30, 24, 5, 5, 370, 1, 53000};
        PlayerData[28] = new int[]{30, 30, 27, 5, 5, 380, 1, 55000};
        PlayerData[29] = new int[]{30, 30, 30, 5, 5, 390, 1, 60000};
        //Lv31~40
        PlayerData[30] = new int[]{30, 30, 30, 7, 5, 400, 1, 60000};
        PlayerData[31] = new int[]{30, 30, 30, 9, 5, 410, 1, 60000};
        PlayerData[32] = new int[]{30, 30, 30, 11, 5, 420, 1, 60000};
        PlayerData[33] = new int[]{30, 30, 30, 13, 5, 430, 1, 60000};
        PlayerData[34] = new int[]{30, 30, 30, 15, 5, 440, 1, 60000};
        PlayerData[35] = new int[]{30, 30, 30, 18, 5, 450, 1, 60000};
        PlayerData[36] = new int[]{30, 30, 30, 21, 5, 460, 1, 60000};
        PlayerData[37] = new int[]{30, 30, 30, 24, 5, 470, 1, 60000};
        PlayerData[38] = new int[]{30, 30, 30, 27, 5, 480, 1, 60000};
        PlayerData[39] = new int[]{30, 30, 30, 30, 5, 490, 1, 60000};
        //Lv41~61
        PlayerData[40] = new int[]{30, 30, 30, 30, 6, 500, 0, 50};
        PlayerData[41] = new int[]{30, 30, 30, 30, 7, 510, 0, 50};
        PlayerData[42] = new int[]{30, 30, 30, 30, 8, 520, 0, 50};
        PlayerData[43] = new int[]{30, 30, 30, 30, 9, 530, 0, 50};
        PlayerData[44] = new int[]{30, 30, 30, 30, 10, 540, 0, 50};
        PlayerData[45] = new int[]{30, 30, 30, 30, 11, 550, 0, 50};
        PlayerData[46] = new int[]{30, 30, 30, 30, 12, 560, 0, 50};
        PlayerData[47] = new int[]{30, 30, 30, 30, 13, 570, 0, 50};
        PlayerData[48] = new int[]{30, 30, 30, 30, 14, 580, 0, 50};
        PlayerData[49] = new int[]{30, 30, 30, 30, 15, 590, 0, 50};
        PlayerData[50] = new int[]{30, 30, 30, 30, 16, 600, 0, 50};
        PlayerData[51] = new int[]{30, 30, 30, 30, 17, 610, 0, 50};
        PlayerData[52] = new int[]{30, 30, 30, 30, 18, 620, 0, 50};
        PlayerData[53] = new int[]{30, 30, 30, 30, 19, 630, 0, 50};
        PlayerData[54] = new int[]{30, 30, 30, 30, 20, 640, 0, 50};
        PlayerData[55] = new int[]{30, 30, 30, 30, 22, 650, 0, 50};
        PlayerData[56] = new int[]{30, 30, 30, 30, 24, 660, 0, 50};
        PlayerData[57] = new int[]{30, 30, 30, 30, 26, 670, 0, 50};
        PlayerData[58] = new int[]{30, 30, 30, 30, 28, 680, 0, 50};
        PlayerData[59] = new int[]{30, 30, 30, 30, 30, 690, 0, 50};
        // Row 60, for level 61, repeats the stats of level 60; GetPriceOfPlayerUplv(60) reads this
        // row.
        PlayerData[60] = new int[]{30, 30, 30, 30, 30, 690, 0, 50};
        // A level of 0 or below, or above 61, falls outside the table.
        return PlayerData[_lv - 1];
    }

    public static int[] GetPriceOfPlayerUplv(int _lv) {
        // The cost of going from _lv to _lv + 1 is stored on the row of the target level, so _lv 1
        // gives {1, 1000} and _lv 40 gives {0, 50}; valid _lv runs from 1 to 60.
        int[] price = new int[]{GetPlayerCurLvData(_lv + 1)[6], GetPlayerCurLvData(_lv + 1)[7]};
        return price;
    }

    /**
     * Returns a {currency type, amount} pair; type 2 rows carry a paid price from getPriceToken,
     * as item 3 here and pet 5 in GetPetPrice show.
     */
    public static int[] GetPriceOfItem(int _id) {
        int[][] prices = new int[][]{
                {0, 0},
                {0, 48},//1
                {0, 68},
                {2, getPriceToken(PAYID_HUIMIE)},//3
                {1, 5000},
                {1, 3000},
                {0, 80},
                {0, 70},
                {0, 50},
                {0, 80},
                {0, 100},
        };
        int[] price = prices[_id];
        // A gun at level 1 or higher swaps its buy price for a level-up price, so gun 3 costs {2,
        // 10} while Data.ItemData[3] is 0 and a gun upgrade price once it is above 0.
        if (_id == 0 || _id == 1 || _id == 2 || _id == 3) {
            if(Data.ItemData[_id] > 0){
                price = getGunPrice(_id);
            }
        }
        return price;
    }

    private static int[] getGunPrice(int _id) {
        // Upgrade cost grows with the current level, for example gun 2 at level 3 costs 3 * 300 +
        // 1500 = 2400 of currency type 1.
        int gunLv = Data.ItemData[_id];
        int[][] gunPrice = {
                {1, gunLv * 100 + 1000},
                {1, gunLv * 200 + 1200},
                {1, gunLv * 300 + 1500},
                {1, gunLv * 500 + 2000}
        };
        return gunPrice[_id];
    }

    /**
     * Pet 0 costs 10000 of type 1, pets 1 to 4 cost type 0 amounts, and pet 5 has the paid price
     * of PAYID_LDS, which works out to 10 * 1 = 10.
     */
    public static int[] GetPetPrice(int id) {
        int[][] prices = {
                {1, 10000},
                {0, 100},
                {0, 200},
                {0, 300},
                {0, 400},
                {2, getPriceToken(PAYID_LDS)},
        };
        return prices[id];
    }

    private static int getRmbPriceData(int _id) {
        // Indexed by the PAYID constants 0 to 15, so PAYID_STONE1 gives 5 and PAYID_BESTBOX gives
        // 20; a new purchase id needs a value appended here.
        int[] priceData = new int[]{2, 5, 10, 10, 10, 10, 10, 1, 5, 6, 10, 2, 10, 10, 20,15};
        return priceData[_id];
    }

    public static int getPriceToken(int _id) {
        return getRmbPriceData(_id) * GameData.RMB_TOKEN;
    }

/* 付费成功 >>>>>>>>>>>>>>>>>>>>>>>>>start */

    public static void successPay(int id, int _ets) {
        // Clears the pause set by startPay before any reward is applied.
        GameRunning = true;
        switch (id) {
            case PAYID_STONE0:
            case PAYID_STONE1:
            case PAYID_STONE2:
                // The stone amount comes from the pay screen's stoneNum table, indexed by the same
                // PAYID value, so its order must match PAYID_STONE0 to PAYID_STONE2.
                int stoneNum = Data.instance.Face.Pays.stoneNum[id];
                Data.setStone(stoneNum);
                Data.instance.Effect.ComeFace(0, 640, 360);
                break;
            case PAYID_BOYMAXX:
                //一键满级
                Data.PlayerLevel = 60;
                Data.instance.Effect.ComeFace(1, 640, 360);
                break;
            case PAYID_ITEMMAX:
                //道具满级
                Data.ItemData[curUpLvGunID] = getItemGunLvMax(curUpLvGunID);
                Data.instance.Effect.ComeFace(1, 640, 360);
                break;
            case PAYID_HUIMIE:
                //毁灭者
                Data.ItemData[3] = 1;
                Data.instance.Effect.ComeFace(0, 640, 360);
                break;
            case PAYID_LDS:
                //雷电兽
                Data.PetData[5] = 1;
                Data.CurFightPetID = 5;
                Data.instance.Effect.ComeFace(0, 640, 360);
                break;
            case PAYID_7BOX:
                //7天礼包
                Data.instance.Face.Menu.getSevenDayReward();
                break;
            case PAYID_OPEN2:
                //解锁
                Data.canGotoSecondMode = 1;
                Data.setGold(8888);
                Data.instance.Effect.ComeFace(2, 640, 360);
                break;
            case PAYID_EXITBOX:
                //退出礼包
                Data.setGold(66666);
                Data.setStone(100);
                // The rewards are applied before MID.mid.onDestroy is called, and the save after
                // the switch follows that call.
                MID.mid.onDestroy();
                break;
            case PAYID_GUOGUAN:
                //暴力过关
                Data.setGold(8888);
                Data.instance.Face.Game.mainUI.setPlayerLifeNum(5);
                Data.instance.Face.Game.mainUI.gameWin();
                // Counts toward task 2, whose target is one use, so buying this during that task
                // completes it.
                GameCurUseGuoguan += 1;
                break;
            case PAYID_RELIVE:
                //复活
                Data.instance.Face.Game.mainUI.setPlayerLifeNum(5);
                Data.instance.Face.Game.player.setHandlerEvent(10, 5);
                Data.instance.Face.Game.player.setHandlerEvent(6, 7);
                // playerReviveNums counts revives in this run and GameCurUseFuhuo is the task
                // counter for them; initData resets both.
                playerReviveNums += 1;
                GameCurUseFuhuo += 1;
                break;
            case PAYID_REDBOX:
                //红包
                int goldNum = 1100 * 100;
                Data.setGold(goldNum);
                WARN.ComeFace("恭喜获得红包" + goldNum + "金币", 20, 640, 360, 0xffffff00);
                // Counts toward task 3, while OpenRedBoxTime keeps a running total that initData
                // does not reset.
                GameCurUseRed += 1;
                Data.OpenRedBoxTime += 1;
                break;
            case PAYID_ZHUAN:
                // 按当前界面启动对应的转盘
                switch (FaceManager.CanvasIndex) {
                    case FaceManager.Face_ChooseLv:
                        Data.instance.Face.ChooseLv.startZhuan();
                        Data.SaveData();
                        return;
                    case FaceManager.Face_Game:
                        Data.instance.Face.Game.win.startZhuan();
                        Data.SaveData();
                        return;
                    case FaceManager.Face_Rank:
                        Data.instance.Face.rank.startZhuan();
                        Data.SaveData();
                        return;
                    default:
                        Data.SaveData();
                        return;
                }
            case PAYID_BESTBOX:
                Data.instance.twosPackage.buySuccess(PAYID_BESTBOX);
                break;
            case PAYID_FIRSTBOX:
                Data.instance.twosPackage.buySuccess(PAYID_FIRSTBOX);
                break;
            default:
                break;
        }
        // Reached by every id except PAYID_ZHUAN, including ids no case matches, which only save.
        Data.SaveData();
    }

/* 付费成功 >>>>>>>>>>>>>>>>>>>>>>>>>end */

/* 所有付费启动 >>>>>>>>>>>>>>>>>>>>>>>>>start */

    public static void startPay(int _id, int _ets) {
        TOOL.OutPut("gamedata>>>>>>>>>>id = " + _id + ">>>>>ets = " + _ets);
        // Pauses the game until the purchase ends; successPay and cancelFun set it back to true.
        GameRunning = false;
        	// _id and _ets are passed on unchanged, so _id must be one of the PAYID values that
        	// successPay and cancelFun switch on.
        	DangBeiPort.getInstance().pay(MID.mid, _id, _ets);
    }

/* 付费 >>>>>>>>>>>>>>>>>>>>>>>>>end */

/* 付费取消 >>>>>>>>>>>>>>>>>>>>>>>>>start */

    public static void cancelFun(int _id) {
        TOOL.OutPut("cancel start&&&&&&&&&&&&&&&&&&&&&&&&&" + "index = " + FaceManager.CanvasIndex);
        // Resumes play on whatever screen is shown; the in-game handling below only runs when the
        // game screen is current.
        GameRunning = true;
        // 6 为游戏界面
        if (FaceManager.CanvasIndex == FaceManager.Face_Game) {
            TOOL.OutPut("&&&&&&&&&&&&&&&&&&&&&&&&&" + "_id = " + _id);
            switch (_id) {
                case PAYID_RELIVE://复活
                    // A declined revive ends the run: a loss in normal mode, but a win in
                    // challenge mode.
                    if (GameData.curMode == 0) {
                        Data.instance.Face.Game.mainUI.gameLose();
                    } else {
                        Data.instance.Face.Game.mainUI.gameWin();
                    }
                    break;
                case PAYID_REDBOX://红包
                    // Hides the red packet offer without granting gold or raising the task
                    // counter.
                    Data.instance.Face.Game.mainUI.showRed = false;
                    break;

                case PAYID_BESTBOX://豪华礼包
                    // gameResult is still -1 only while the run is undecided, so a result already
                    // shown is not replaced, and a paused run (gameState 1) is left alone.
                    // delayToDoType 0 ends the run as a loss; any other value ends it as a win.
                    if (FaceManager.CanvasIndex == FaceManager.Face_Game && Data.instance.Face.Game.gameState != 1 && GameData.gameResult == -1) {
                        if (Data.instance.Face.Game.mainUI.delayToDoType == 0) {
                            Data.instance.Face.Game.mainUI.gameLose();
                        } else {
                            Data.instance.Face.Game.mainUI.gameWin();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        TOOL.OutPut("cancel end&&&&&&&&&&&&&&&&&&&&&&&&&" + "index = " + FaceManager.CanvasIndex);
    }

/* 付费 >>>>>>>>>>>>>>>>>>>>>>>>>end */

}
