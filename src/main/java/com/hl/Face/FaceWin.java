/*
 * Runs the result screen shown after a run: the panel slides down, up to three stars scale in one
 * after another, earned gold and task gold count up, and then a prize wheel opens before the side
 * buttons can be used. InitDatas(1) writes the run's rewards, level progress and best-score flag
 * into Data once, and InitImage(2) loads the bitmaps. upData advances every animation counter each
 * tick, render only draws from those counters, and keyPressed and enterFun move and act on the
 * Option cursor. canClick keeps the three side buttons locked until the wheel is closed, and the
 * render/free flags keep bitmaps from being released while a frame is drawing.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Tooltip.WARN;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceWin extends FaceBase {
    private int hideTime2;
    private int hideTime1;
    private boolean toSmall2;
    private Bitmap imIconBest;
    private Bitmap imTextTitle;
    private Bitmap imMcBackLight;

    /**
     * Positions, scales, rotations and wait timers for two sparkle effects that upData cycles
     * independently; the x range is 680 to 740, and the second sparkle's y range sits 114 pixels
     * below the first.
     */
    private int starX1, starY1;
    private int starX2, starY2;
    private float sfE1, sfE2;
    private int angle1, angle2;
    private boolean toSmall1;
    private Bitmap imMcStarYellow, imMcStarBlue;
    private Bitmap imMcTitleBack, imMcInfoBack;
    private Bitmap imIconGold;
    private Bitmap imMcNum;
    private Bitmap imBtnPackagePay, imBtnPackageBig, imBtnGo;
    private float sf3, sf2, sf1;
    /**
     * Centre points of the three result stars, left to right; render draws each star scaled about
     * its own centre.
     */
    private int[][] starPosition;
    /**
     * Per-tick increments for the gold and task-gold count-up, each about one twentieth of its
     * total so the count takes about twenty ticks.
     */
    private int add1, add2;
    private int gold;
    private int taskGold;
    private int taskGoldNum;
    /**
     * Rotation of the back light, stepped 60 degrees per tick once the panel has landed.
     */
    private int showAngle;
    private int timeSf;
    private float sfNum;

    /**
     * Animation sequence for the pointing hand: each of the six handFm frames appears twice, so
     * one loop lasts twelve ticks.
     */
    private int[] handFs;
    private int[][] handFm;
    private int handFi;
    private Bitmap imMcHand;
    private Bitmap imText50;
    private Bitmap imMcIconClose, imNum[];
    private Bitmap imMcZhuanBack, imMcZhuanUp, imTextZhuan;
    /**
     * Maps a pick index to ranID, the 45-degree wheel sector the spin stops in and the prize that
     * upData grants.
     */
    private int[] rewardData;
    //转盘
    private int ranID, ranQuan;
    /**
     * Current and final wheel rotation in degrees; angle keeps growing past 360 instead of
     * wrapping, and stops exactly at targetAngle.
     */
    private int angle, targetAngle;
    private int spinSpeed;
    private boolean isZhuan;
    private int spinFrames;
    private Bitmap imMcIconTask;
    private Bitmap imMcIconBackEffect;

    private boolean showZhuan;
    private boolean canClick;
    private int curY, curX;
    private int chouTime;//剩余抽奖次数


    private boolean isBestScore;
    /**
     * Stars earned this run, 1 to 3, derived from the remaining life count in stage mode; render
     * colours the second and third stars from it.
     */
    private int curLevelStar = 0;

    @Override
    public void InitClass(byte time) {
    }

    /**
     * Phase 1 resets every animation counter and applies the run's rewards to Data, so it runs
     * once per entry to this face, before InitImage reads isBestScore.
     */
    @Override
    public void InitDatas(byte time) {
        switch (time) {
            case 1: {
                MediaUtil.getDis().pauseAll();

                Option = 4;
                showAngle = 0;
                isBestScore = false;
                // Rows are x, y, width, height for Option 0 to 4: three side buttons (their x is
                // shifted by curX while they slide in), the wheel's spin target and the close
                // icon. render uses half the width and height as the scaling pivot and anchors the
                // hand at a row's x and y.
                btnPositionData = new int[][]{
                        {1163, 277, 219, 137},
                        {1163, 458, 219, 133},
                        {1163, 639, 200, 110},
                        {640, 365, 188, 188},
                        {1230, 40, 78, 78},
                };
                initSfArrData();
                // Each row is one hand frame: the first four values are passed to paintImage after
                // the draw position, and the last two are offsets added to that position.
                handFm = new int[][]{
                        {0, 4, 110, 82, 0, 0},
                        {114, 2, 110, 72, 0, 0},
                        {224, 0, 112, 72, 0, 0},
                        {336, 4, 110, 82, 0, 0},
                        {450, 2, 110, 70, 0, 0},
                        {560, 0, 112, 72, 0, 0},
                };
                handFs = new int[]{0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5};
                handFi = 0;
                starPosition = new int[][]{
                        {505, 208},
                        {640, 168},
                        {775, 208},
                };
                // Star scales start at 5 and shrink by 0.8 per tick to 1, which takes about five
                // ticks per star.
                sf3 = 5;
                sf2 = 5;
                sf1 = 5;
                // The panel starts one full screen height (720) above and drops 40 per tick,
                // landing after 18 ticks; the buttons start 200 to the right.
                curY = -720;
                curX = 200;
                starX1 = MathUtils.ranNumInt(680, 740);
                starY1 = MathUtils.ranNumInt(122, 122 + 50);
                angle1 = 0;
                sfE1 = 0.1f;
                toSmall1 = false;
                hideTime1 = MathUtils.ranNumInt(20, 40);

                starX2 = MathUtils.ranNumInt(680, 740);
                starY2 = MathUtils.ranNumInt(122 + 114, 122 + 50 + 114);
                angle2 = 0;
                sfE2 = 0.1f;
                toSmall2 = false;
                hideTime2 = MathUtils.ranNumInt(20, 40);
                // 检查是否胜利，并获得奖励

                isBestScore = false;

                if (GameData.curMode == 0) {
                    //乘以宠物加成
                    if (Data.CurFightPetID >= 0) {
                        // Integer percentage bonus, for example 1000 gold with a 20 percent pet
                        // bonus becomes 1000 + 1000*20/100 = 1200 before it is credited.
                        GameData.GameCurGetGold += GameData.GameCurGetGold * GameData.getPetGoldAdd(Data.CurFightPetID) / 100;
                    }
                    Data.setGold(GameData.GameCurGetGold);

                    // Unlocks the next level only when the level just played is the highest
                    // unlocked one, clamped at 24; replaying an older level leaves MaxLv as it is.
                    if (Data.MaxLv <= GameData.curLv) {
                        Data.MaxLv++;
                        if (Data.MaxLv >= 24) {
                            Data.MaxLv = 24;
                        }
                    }

                    // Remaining lives map to stars: 1 gives one star, 2 to 4 give two, 5 gives
                    // three; any other count leaves curLevelStar at its previous value.
                    switch (Data.instance.Face.Game.mainUI.getPlayerLifeNum()) {
                        case 1://通关捡到1个机会
                            curLevelStar = 1;
                            break;
                        case 2:
                        case 3://通关捡到2-4个机会
                        case 4:
                            curLevelStar = 2;
                            break;
                        case 5: //通关捡到5个机会
                            curLevelStar = 3;
                            break;
                    }

                    // Stored stars are indexed from zero while curLv starts at 1; a new record is
                    // flagged only when this run beats the saved count.
                    if (Data.getGameLevelStars()[GameData.curLv - 1] < curLevelStar) {
                        isBestScore = true;
                    }
                    Data.setGameLevelStars(GameData.curLv - 1, curLevelStar);
                } else {
                    // In the other mode the record is detected indirectly: if setRankData advanced
                    // RefreshRecordTime, the distance counts as a new best.
                    int curRefreshTime = Data.RefreshRecordTime;

                    Data.setRankData(Data.instance.Face.Game.mainUI.curDistance);

                    if (Data.RefreshRecordTime > curRefreshTime) {
                        isBestScore = true;
                    }
                }
                //增长的数值
                gold = 0;
                // For example, 1000 gold gives add1 = 50, so the display reaches 1000 in 20 ticks;
                // the floor of 1 keeps small totals such as 15 from stepping by zero forever.
                add1 = GameData.GameCurGetGold / 20;
                if (add1 < 1) {
                    add1 = 1;
                }

                //完成任务，给额外奖励
                if (GameData.getTaskDone()) {
                    // The task reward is 500, or 100 on the first level in stage mode.
                    taskGoldNum = 500;
                    if (GameData.curMode == 0 && GameData.curLv == 1) {
                        taskGoldNum = 100;
                    }
                }
                // taskGoldNum is only assigned inside the task branch above, so without a finished
                // task it keeps the value the field already held.
                Data.setGold(taskGoldNum);

                taskGold = 0;
                // For example, 500 gives 25 per tick and 100 gives 5; with taskGoldNum at 0 the
                // task counter is already complete.
                add2 = taskGoldNum / 20; //完成任务，增长金币

                //次数数字缩放
                sfNum = 1;
                timeSf = 0;
                // Eight sectors of 45 degrees; the pick index chosen in resetZhuanData selects one
                // of these sector numbers.
                rewardData = new int[]{1, 2, 6, 0, 4, 3, 5, 7};
                // Called before chouTime is set below; startZhuan rolls the result again, so the
                // spin always uses the current chouTime.
                resetZhuanData();
                showZhuan = false;
                canClick = false;
                chouTime = 3;

                isFreeEnd = false;
                isFreeStart = false;
                isRenderEnd = false;
                isRenderStart = false;
                show = false;
            }
            break;
        }
    }

    /**
     * Rolls the outcome before the spin starts: the first spin (chouTime 3) always lands on
     * rewardData[4], which is 4, and later spins take an index from ranNumInt(0, 3) into the front
     * of rewardData.
     */
    private void resetZhuanData() {
        angle = 0;
        if (chouTime == 3) {
            ranID = rewardData[2 * 2];
        } else {
            ranID = rewardData[MathUtils.ranNumInt(0, 3)];
        }

        ranQuan = 3;
        spinSpeed = 40;
        // Three full turns plus a random angle inside the chosen sector, 10 degrees in from either
        // edge; for ranID 4 that is 1080 + 190 to 215, so 1270 to 1295.
        targetAngle = ranQuan * 360 + MathUtils.ranNumInt(ranID * 45 + 10, ranID * 45 + 35);
        spinFrames = 0;
        isZhuan = false;
    }

    /**
     * Phase 2 of the face's load; setting isRenderStart and show at the end lets render start
     * drawing.
     */
    @Override
    public void InitImage(byte time) {
        switch (time) {
            case 2: {
                imIconBest = TOOL.readBitmapFromAssetFile("faceWin/imIconBest.png");
                imMcBackLight = TOOL.readBitmapFromAssetFile("faceWin/imMcBackLight.png");
                imMcInfoBack = TOOL.readBitmapFromAssetFile("faceWin/imMcInfoBack.png");
                imMcTitleBack = TOOL.readBitmapFromAssetFile("faceWin/imMcTitleBack.png");
                if (GameData.curMode == 0) {
                    imTextTitle = TOOL.readBitmapFromAssetFile("faceWin/imTextTitle.png");
                } else {
                    // This reads isBestScore, so InitDatas must have run before the images load.
                    imTextTitle = TOOL.readBitmapFromAssetFile(isBestScore ? "faceWin/imTextNewScore.png" : "faceWin/imTextFighting.png");
                }
                imIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
                imMcNum = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
                imMcStarBlue = TOOL.readBitmapFromAssetFile("faceWin/imMcStarBlue.png");
                imMcStarYellow = TOOL.readBitmapFromAssetFile("faceWin/imMcStarYellow.png");
                imBtnPackagePay = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
                imBtnPackageBig = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
                imBtnGo = TOOL.readBitmapFromAssetFile("faceWait/imBtnGo.png");
                imMcIconBackEffect = TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");

                imMcZhuanBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanBack.png");
                imMcZhuanUp = TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanUp.png");
                imTextZhuan = TOOL.readBitmapFromAssetFile("faceMenu/imTextZhuan.png");
                imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");

                imNum = new Bitmap[6];
                imNum[0] = TOOL.readBitmapFromAssetFile("faceMenu/imNum0.png");
                imNum[1] = TOOL.readBitmapFromAssetFile("faceMenu/imNum1.png");
                imNum[2] = TOOL.readBitmapFromAssetFile("faceMenu/imNum2.png");
                imNum[3] = TOOL.readBitmapFromAssetFile("faceMenu/imNum3.png");
                imNum[4] = TOOL.readBitmapFromAssetFile("faceMenu/imNum4.png");
                imNum[5] = TOOL.readBitmapFromAssetFile("faceMenu/imNum5.png");
                imMcIconClose = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconClose.png");
                imMcIconTask = TOOL.readBitmapFromAssetFile("faceWin/imMcIconTask.png");

                imText50 = TOOL.readBitmapFromAssetFile("faceMenu/imText50.png");

                isRenderStart = true;
                show = true;
            }
            break;
        }
    }

    @Override
    public void FreeClass() {
    }

    @Override
    public void FreeDatas() {
    }

    /**
     * If a frame is still drawing, only hides the face; the bitmaps are released on a later call
     * made after render has finished, and isFreeStart ensures they are released once.
     */
    @Override
    public void FreeImage() {
        if (!isRenderEnd) {
            show = false;
        } else if (!isFreeStart) {
            isFreeStart = true;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

            TOOL.releaseImg(imMcIconBackEffect);
            TOOL.releaseImg(imIconBest);
            TOOL.releaseImg(imMcBackLight);
            TOOL.releaseImg(imText50);

            TOOL.releaseImg(imMcInfoBack);
            TOOL.releaseImg(imMcTitleBack);
            TOOL.releaseImg(imTextTitle);
            TOOL.releaseImg(imIconGold);
            TOOL.releaseImg(imMcNum);
            TOOL.releaseImg(imMcStarBlue);
            TOOL.releaseImg(imMcStarYellow);
            TOOL.releaseImg(imBtnPackagePay);
            TOOL.releaseImg(imBtnPackageBig);
            TOOL.releaseImg(imBtnGo);
            TOOL.releaseImg(imMcIconTask);

            TOOL.releaseImg(imMcHand);
            TOOL.releaseImg(imMcZhuanBack);
            TOOL.releaseImg(imMcZhuanUp);
            TOOL.releaseImg(imTextZhuan);
            TOOL.releaseImgArr(imNum);
            TOOL.releaseImg(imMcIconClose);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
            isFreeEnd = true;
        }
    }

    @Override
    public void render(Canvas g, Paint paint, MC Mc) {
        // Nothing is drawn before InitImage has loaded the bitmaps and set these flags.
        if (!show || !isRenderStart)
            return;
        // Cleared for the duration of the draw so FreeImage cannot release bitmaps that this frame
        // is still using.
        isRenderEnd = false;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

        // Dims the game scene behind the result panel.
        TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 200, paint);

        Bitmap im = imMcBackLight;
        // The back light is centred at (640, 350) plus the slide offset and rotated about its own
        // centre.
        int x = 640 - imMcBackLight.getWidth() / 2;
        int y = 350 - imMcBackLight.getHeight() / 2 + curY;
        TOOL.drawBitmapAngle(g, im, x, y, showAngle, im.getWidth() / 2, im.getHeight() / 2, paint);

        TOOL.drawBitmap(g, imMcTitleBack, 348, 288 + curY, paint);
        if (GameData.curMode == 0) {
            TOOL.drawBitmap(g, imTextTitle, 405, 276 + curY, paint);
        } else {
            if (isBestScore) {
                TOOL.drawBitmap(g, imTextTitle, 465, 307 + curY, paint);
            } else {
                TOOL.drawBitmap(g, imTextTitle, 479, 306 + curY, paint);
            }
        }

        TOOL.drawBitmap(g, imMcInfoBack, 500, 458 + curY, paint);
        TOOL.drawBitmap(g, imIconGold, 502, 456 + curY, paint);
        TOOL.paintNums(g, imMcNum, gold, 766, 487 + curY, (byte) 2, paint);

        TOOL.drawBitmap(g, imMcInfoBack, 500, 540 + curY, paint);
        TOOL.drawBitmap(g, imMcIconTask, 504, 539 + curY, paint);
        TOOL.paintNums(g, imMcNum, taskGold, 766, 567 + curY, (byte) 2, paint);

        // Stars appear only once the panel has landed, and each one waits until the previous star
        // has shrunk to its normal size.
        if (curY >= 0) {
            im = imMcStarYellow;
            // The first star is always yellow because finishing a level earns at least one star.
            TOOL.paintSF(im, g, starPosition[0][0], starPosition[0][1], im.getWidth() / 2, im.getHeight() / 2, sf1, paint);
            if (sf1 <= 1) {
                im = curLevelStar >= 2 ? imMcStarYellow : imMcStarBlue;
                TOOL.paintSF(im, g, starPosition[1][0], starPosition[1][1], imMcStarYellow.getWidth() / 2, imMcStarYellow.getHeight() / 2, sf2, paint);
            }
            if (sf2 <= 1) {
                im = curLevelStar >= 3 ? imMcStarYellow : imMcStarBlue;
                TOOL.paintSF(im, g, starPosition[2][0], starPosition[2][1], imMcStarYellow.getWidth() / 2, imMcStarYellow.getHeight() / 2, sf3, paint);
            }
        }

        // The best-score badge and the three side buttons appear only after the third star has
        // settled.
        if (sf3 <= 1) {
            if (isBestScore) {
                TOOL.drawBitmap(g, imIconBest, 349, 270, paint);
            }

            TOOL.paintSF(imBtnPackageBig, g, btnPositionData[0][0] + curX, btnPositionData[0][1], btnPositionData[0][2] / 2, btnPositionData[0][3] / 2, btn_sf[0], paint);
            TOOL.paintSF(imBtnPackagePay, g, btnPositionData[1][0] + curX, btnPositionData[1][1], btnPositionData[1][2] / 2, btnPositionData[1][3] / 2, btn_sf[1], paint);
            TOOL.paintSF(imBtnGo, g, btnPositionData[2][0] + curX, btnPositionData[2][1], btnPositionData[2][2] / 2, btnPositionData[2][3] / 2, btn_sf[2], paint);
        }

        // The hand points at the selected side button only when no popup is open, the buttons have
        // finished sliding in and the cursor is on a side button (Option 0 to 2).
        if (!Data.instance.twosTips.show && !Data.instance.twosPackage.show && !Data.instance.twosWindow.show && curX <= 0 && Option <= 2) {
            // 指引手势
            int[] frame = handFm[handFs[handFi]];
            TOOL.paintImage(g, imMcHand, btnPositionData[Option][0] + frame[4], btnPositionData[Option][1] + frame[5], frame[0], frame[1], frame[2], frame[3], paint);
        }

        // The wheel overlay dims everything again and is drawn on top of the result panel.
        if (showZhuan) {
            TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 200, paint);
            TOOL.drawBitmap(g, imTextZhuan, 477, 65, paint);
            // imNum holds the digits 0 to 5, and chouTime stays between 0 and 3 here; the digit
            // pulses with sfNum.
            TOOL.paintSF(imNum[chouTime], g, 611f, 85f, imNum[chouTime].getWidth() / 2, imNum[chouTime].getHeight() / 2, sfNum, paint);
            TOOL.drawBitmap(g, imMcZhuanBack, 395, 120, paint);
            // The top layer of the wheel turns by angle about its pivot point (92, 161).
            TOOL.drawBitmapAngle(g, imMcZhuanUp, 548, 204, angle, 92f, 161f, paint);

            // The price line appears only for paid spins, which are all spins after the first free
            // one.
            if (chouTime != 3) {
                TOOL.paintString(g, 0xffffffff, TOOL.getTipText(GameData.getPriceToken(GameData.PAYID_ZHUAN), 0), 640, 630, 1280, 20, Paint.Align.CENTER, paint);
            }

            TOOL.drawBitmap(g, imText50, 817, 129, paint);
            TOOL.drawText(g, "" + Data.GetTenGoldTime, 923, 187, 0xff000000, 14, Paint.Align.LEFT, 0xff, paint);
            TOOL.drawText(g, "小惊喜：胜利后可获得免费抽奖的机会！", 640f, 700f, 25, Paint.Align.CENTER, 0xffffff00, 0xff, paint);
            TOOL.drawBitmap(g, imMcIconClose, 1204, 16, paint);

            // On the wheel the hand follows Option without the side-button limit, so it points at
            // the spin target (3) or at the close icon (4).
            if (!Data.instance.twosTips.show && !Data.instance.twosPackage.show && !Data.instance.twosWindow.show && curX <= 0) {
                int[] frame = handFm[handFs[handFi]];
                TOOL.paintImage(g, imMcHand, btnPositionData[Option][0] + frame[4], btnPositionData[Option][1] + frame[5], frame[0], frame[1], frame[2], frame[3], paint);
            }
        }

        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
        isRenderEnd = true;
    }

    /**
     * Runs once per tick and holds all time-based state; render reads the results on the next
     * frame.
     */
    @Override
    public void upData(MC Mc) {
        // Cycles through the twelve entries of handFs and wraps back to the start.
        if (handFs != null) {
            handFi++;
            if (handFi > handFs.length - 1) {
                handFi = 0;
            }
        }

        if (showZhuan) {
            // Switches the count digit between 1.1 and 0.8 every sixth tick to make it pulse.
            timeSf++;
            if (timeSf > 5) {
                timeSf = 0;
                sfNum = sfNum == 1.1f ? 0.8f : 1.1f;
            }
            if (isZhuan) {
                // The spin overshoots by up to one step, so the angle is snapped back to the
                // rolled target before the prize is granted.
                if (angle >= targetAngle) {
                    // 结束转动事件
                    angle = targetAngle;

                    // ranID 5 and 7 have no branch here, so landing on them only uses up a spin.
                    switch (ranID) {
                        case 0:
                            Data.setGold(130000);
                            WARN.ComeFace("恭喜获得金币130000", 40, 640, 360, 0xff3fe4fc);
                            break;
                        case 1:
                            Data.setStone(150);
                            WARN.ComeFace("恭喜获得150钻石", 40, 640, 360, 0xff3fe4fc);
                            break;
                        case 2:
                            Data.ItemData[10] += 20;
                            WARN.ComeFace("恭喜获得无敌战车X20", 40, 640, 360, 0xff3fe4fc);
                            break;
                        case 3:
                            WARN.ComeFace("恭喜获得10元话费，收集50元话费可联系客服兑换话费。", 40, 640, 360, 0xff3fe4fc);
                            break;
                        case 4: {
                            int ran = MathUtils.ranNumInt(1000, 5000);
                            Data.setGold(ran);
                            WARN.ComeFace("恭喜获得神秘宝箱：金币X" + ran, 40, 640, 360, 0xff3fe4fc);
                            break;
                        }
                        case 6:
                            Data.ItemData[7] += 20;
                            WARN.ComeFace("恭喜获得保护盾X20", 40, 640, 360, 0xff3fe4fc);
                            break;
                    }
                    // Each finished spin uses one chance; upData decreases chouTime here, and
                    // nothing in this face increases it.
                    chouTime--;
                    isZhuan = false;
                } else {
                    // The wheel slows by 5 every fifth tick from 40 down to a floor of 20: after
                    // 20 ticks it has turned 200 + 175 + 150 + 125 = 650 degrees, then it moves 20
                    // per tick, so a target near 1280 takes about 32 more ticks.
                    angle += spinSpeed;
                    spinFrames++;
                    if (spinFrames % 5 == 0) { // 每5帧减速一次
                        spinSpeed -= 5;
                        if (spinSpeed < 20) {
                            spinSpeed = 20; // 保持最低速度
                        }
                    }
                }
            }
        }

        // The panel keeps dropping until it reaches y offset 0, and all later steps run only after
        // it has landed.
        curY += 40;
        if (curY >= 0) {
            curY = 0;

            // Goes 0, 60, ..., 360 and then resets to 0.
            showAngle += 60;
            if (showAngle > 360) {
                showAngle = 0;
            }

            // The chain makes the stars settle in order: sf2 starts shrinking only after sf1
            // reaches 1, and sf3 only after sf2.
            float sfD = 0.8f;
            sf1 -= sfD;
            if (sf1 <= 1) {
                sf1 = 1;
                sf2 -= sfD;
                if (sf2 <= 1) {
                    sf2 = 1;
                    sf3 -= sfD;
                    if (sf3 <= 1) {
                        sf3 = 1;

                        // Both counters are clamped to their totals so the last step cannot
                        // overshoot the displayed amounts.
                        gold += add1;
                        if (gold >= GameData.GameCurGetGold) {
                            gold = GameData.GameCurGetGold;
                        }

                        taskGold += add2;
                        if (taskGold >= taskGoldNum) {
                            taskGold = taskGoldNum;
                        }

                        // The side buttons slide in by 20 per tick, taking 10 ticks from 200.
                        curX -= 20;
                        if (curX <= 0) {
                            curX = 0;
                        }
                        // The wheel opens once every count-up and slide has finished; canClick is
                        // set when the wheel is closed, so it does not open again.
                        if (gold >= GameData.GameCurGetGold && taskGold >= taskGoldNum && curX <= 0 &&
                                !canClick) {
                            showZhuan = true;
                        }
                    }
                }
            }
        }

        //奖励特效
        if (hideTime1 <= 0) {
            // Each sparkle waits 20 to 40 ticks, grows by 0.2 up to full size, shrinks back to
            // 0.1, then jumps to a new random spot and waits again.
            if (toSmall1) {
                sfE1 -= 0.2f;
                if (sfE1 <= 0.1f) {
                    sfE1 = 0.1f;
                    toSmall1 = false;

                    starX1 = MathUtils.ranNumInt(680, 740);
                    starY1 = MathUtils.ranNumInt(122, 172);
                    hideTime1 = MathUtils.ranNumInt(20, 40);
                }
            } else {
                sfE1 += 0.2f;
                if (sfE1 >= 1f) {
                    sfE1 = 1;
                    toSmall1 = true;
                }
            }
        } else {
            hideTime1--;
            if (hideTime1 <= 0) {
                hideTime1 = 0;
            }
        }

        if (hideTime2 <= 0) {
            if (toSmall2) {
                sfE2 -= 0.2f;
                if (sfE2 <= 0.1f) {
                    sfE2 = 0.1f;
                    toSmall2 = false;

                    starX2 = MathUtils.ranNumInt(680, 740);
                    starY2 = MathUtils.ranNumInt(122 + 114, 172 + 114);
                    hideTime2 = MathUtils.ranNumInt(20, 40);
                }
            } else {
                sfE2 += 0.2f;
                if (sfE2 >= 1f) {
                    sfE2 = 1;
                    toSmall2 = true;
                }
            }
        } else {
            hideTime2--;
            if (hideTime2 <= 0) {
                hideTime2 = 0;
            }
        }

        if (isFreeStart && isRenderEnd) {
            FreeImage();
        }
    }

    /**
     * Stores the entry type and the current canvas index, then asks the face manager to switch to
     * this face.
     */
    @Override
    public void ComeFace(MC Mc, int _intype) {
        this.Intype = _intype;
        eFace = FaceManager.CanvasIndex;

        // 切换画布机制
        Mc.Face.GotoFace(new byte[]{1, 1, 1, 2}, FaceManager.Face_Past);
    }

    /**
     * While the wheel is open, every direction toggles between spin (3) and close (4); otherwise
     * the cursor cycles through the three side buttons and wraps around.
     */
    @Override
    public void keyPressed(int pkey, MC Mc) {
        switch (pkey) {
            case KEY.MY_KEY_UP:
            case KEY.MY_KEY_LEFT:
                if (showZhuan) {
                    Option = 3 == Option ? 4 : 3;
                } else {
                    Option--;
                    if (Option < 0) {
                        Option = 2;
                    }
                }
                break;
            case KEY.MY_KEY_DOWN:
            case KEY.MY_KEY_RIGHT:
                if (showZhuan) {
                    Option = 3 == Option ? 4 : 3;
                } else {
                    Option++;
                    if (Option > 2) {
                        Option = 0;
                    }
                }
                break;
            case KEY.MY_KEY_ENTER:
                SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
                enterFun(Option);
                break;
        }
    }

    /**
     * Sets Option to the chosen entry before acting so that touch and key input share one path;
     * every choice is refused while the wheel is turning.
     */
    @Override
    public void enterFun(int _option) {
        if (isZhuan) {
            WARN.ComeFace("抽奖中，请稍候", 40, 640, 360, 0xffff0000);
        } else {
            Option = _option;
            switch (Option) {
                case 0:
                case 1:
                    // The two package buttons open the package popup with ids 14 and 15 once the
                    // wheel has been closed.
                    if (canClick) {
                        Data.instance.twosPackage.Show(0, 0, Option == 0 ? 14 : 15);
                    } else {
                        WARN.ComeFace("亲 ，别乱点，先抽奖~", 40, 640, 360, 0xffff0000);
                    }
                    break;
                case 2://继续游戏
                    if (canClick) {
                        // Stage mode restarts the game face on the next level, and the other mode
                        // goes to the rank face.
                        if (GameData.curMode == 0) {
                            // Only advances while curLv is below the last level, 24.
                            if (GameData.curLv < 24) {
                                GameData.curLv++;
                            }
                            Data.instance.Face.Game.ComeFace(Data.instance, 0);
                        } else {
                            Data.instance.Face.rank.ComeFace(Data.instance, 0);
                        }
                    } else {
                        WARN.ComeFace("亲 ，别乱点，先抽奖~", 40, 640, 360, 0xffff0000);
                    }
                    break;
                case 3:
                    if (showZhuan) {
                        // Spins only while the wheel is showing and chances remain.
                        if (chouTime > 0) {
                            if (isZhuan) {
                                WARN.ComeFace("抽奖中，请稍等~", 40, 640, 360, 0xffff0000);
                            } else {
                                // Only the first spin (chouTime 3) starts directly; later spins
                                // open a purchase window with the wheel's price.
                                if (chouTime < 3) {
                                    Data.instance.twosWindow.ComeFace(GameData.payNameChinese[GameData.PAYID_ZHUAN],
                                            TOOL.getTipText(GameData.getPriceToken(GameData.PAYID_ZHUAN), 0), 113, GameData.getPriceToken(GameData.PAYID_ZHUAN), 2);
                                } else {
                                    startZhuan();
                                }
                            }
                        } else {
                            WARN.ComeFace("抽奖次数已经用完", 40, 640, 360, 0xffff0000);
                        }
                    }
                    break;
                case 4:
                    // Closing the wheel unlocks the side buttons and moves the cursor to the
                    // continue button.
                    if (showZhuan) {
                        if (isZhuan) {
                            WARN.ComeFace("抽奖中，请稍等~", 40, 640, 360, 0xffff0000);
                        } else {
                            showZhuan = false;
                            canClick = true;
                            Option = 2;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Rolls a new outcome and starts the spin; upData then turns the wheel each tick until it
     * reaches targetAngle.
     */
    public void startZhuan() {
        resetZhuanData();
        isZhuan = true;
    }

    /**
     * Leaving this face returns to the menu face.
     */
    @Override
    public void exitFun() {
        Data.instance.Face.Menu.ComeFace(Data.instance, 0);
    }
}
