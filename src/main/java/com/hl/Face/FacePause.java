/*
 * Implements the pause overlay shown over the game: a dimmed dialog with resume, restart,
 * main-menu, package and pay buttons, and an animated hand sprite that marks the selected button.
 * Setup is staged: InitDatas with time 1 resets the selection, button rectangles, star timers and
 * hand animation, and then InitImage with time 2 loads the bitmaps and enables drawing. render
 * draws only once show and isRenderStart are set, and it holds isRenderEnd false while drawing so
 * that FreeImage does not release bitmaps in the middle of a frame. Arrow keys move Option across
 * the button grid, and enterFun acts on the selected button.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FacePause extends FaceBase {

    /**
     * Frame table for the hand sprite: each row is source x, source y, width and height inside
     * imMcHand, then x and y offsets added to the selected button's position. Every row has zero
     * offsets, so the hand is drawn at the button's top-left corner.
     */
    private int[][] handFm;
    /**
     * Each frame index appears twice, so each sprite frame lasts two upData ticks and the loop is
     * 12 ticks long.
     */
    private int[] handFs;
    /**
     * Current position in handFs, advanced once per upData and wrapped back to 0.
     */
    private int handFi;
    private int starX1;// 白色星星
    private int starY1;// 白色星星
    private int angle1;// 白色星星
    /**
     * Scale of the first star while it pulses, kept between 0.1 and 1.0.
     */
    private float sfE1;// 白色星星
    private boolean toSmall1;// 白色星星
    /**
     * Ticks left before the first star starts its next pulse, redrawn from ranNumInt(20, 40) after
     * each pulse.
     */
    private int hideTime1;// 白色星星
    private int starX2;// 白色星星
    private int starY2;// 白色星星
    private int angle2;// 白色星星
    private float sfE2;// 白色星星
    private boolean toSmall2;// 白色星星
    private int hideTime2;// 白色星星
    // 资源部分
    private Bitmap imMcTwosBack;
    private Bitmap imMcTwosRect;
    private Bitmap imBtnCicleBack;
    private Bitmap imBtnPackageBig;
    private Bitmap imBtnPackagePay;
    private Bitmap imIconGoon;
    private Bitmap imIconRestart;
    private Bitmap imIconMenu;
    private Bitmap imMcIconBackEffect;
    private Bitmap imMcHand;


    @Override
    public void InitClass(byte time) {
    }

    @Override
    public void InitDatas(byte time) {
        switch (time) {
            case 1:
                // Selection starts on resume (index 1); index 0 is the small back button at the
                // dialog's top-right.
                Option = 1;
                // Rows are x, y, width and height. The row index is the same Option value used by
                // keyPressed, enterFun and the hand position in render.
                btnPositionData = new int[][]{
                        // 按钮数据
                        {918, 187, 50, 50},//返回
                        {475, 326, 78, 78},// 继续游戏
                        {640, 326, 78, 78},// 重新开始
                        {806, 326, 78, 78},// 主菜单
                        {484, 460, 219, 137},// 赠送
                        {783, 460, 219, 133},// 充值
                };
                initSfArrData();
                // - 产生随机状态
                starX1 = MathUtils.ranNumInt(300, 360);
                starY1 = MathUtils.ranNumInt(290, 340);
                angle1 = 0;
                sfE1 = 0.1F;
                toSmall1 = false;
                hideTime1 = MathUtils.ranNumInt(20, 40);

                starX2 = MathUtils.ranNumInt(440, 500);
                starY2 = MathUtils.ranNumInt(290, 340);
                angle2 = 0;
                sfE2 = 0.1F;
                toSmall2 = false;
                hideTime2 = MathUtils.ranNumInt(20, 40);

                handFm = new int[][]{ //
                        {0, 4, 110, 82, 0, 0},//
                        {114, 2, 110, 72, 0, 0},//
                        {224, 0, 112, 72, 0, 0},//
                        {336, 4, 110, 82, 0, 0},//
                        {450, 2, 110, 70, 0, 0},//
                        {560, 0, 112, 72, 0, 0},//
                };
                // 动画帧顺序 12帧
                handFs = new int[]{0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5};
                handFi = 0;

                // Clearing all lifecycle flags and show keeps render returning early until
                // InitImage loads the images again.
                isFreeEnd = false;
                isFreeStart = false;
                isRenderEnd = false;
                isRenderStart = false;
                show = false;
                break;
        }

    }

    @Override
    public void InitImage(byte time) {
        switch (time) {
            case 2:
                imMcTwosBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosBack.png");
                imMcTwosRect = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosRect.png");
                imBtnCicleBack = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
                imBtnPackageBig = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
                imBtnPackagePay = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
                imIconGoon = TOOL.readBitmapFromAssetFile("gameUi/imIconGoon.png");
                imIconRestart = TOOL.readBitmapFromAssetFile("gameUi/imIconRestart.png");
                imIconMenu = TOOL.readBitmapFromAssetFile("gameUi/imIconMenu.png");
                imMcIconBackEffect = TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
                imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");

                // Drawing is enabled only after every bitmap above is loaded, because render
                // dereferences them, for example imIconGoon.getWidth().
                isRenderStart = true;
                show = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void FreeClass() {
    }

    @Override
    public void FreeDatas() {
    }

    @Override
    public void FreeImage() {
        // While a frame is still being drawn (isRenderEnd false), nothing is released; the face is
        // only hidden so that later render calls return early.
        if (isRenderEnd == false) {
            show = false;
        } else if (isFreeStart == false) {
            // The flag is set before releasing so that repeated FreeImage calls release the
            // bitmaps at most once.
            isFreeStart = true;
            TOOL.OutPut("pause>>>>>>>>>>>>>>>>>>>free Start");

            TOOL.releaseImg(imMcTwosBack);
            TOOL.releaseImg(imMcTwosRect);
            TOOL.releaseImg(imBtnCicleBack);
            TOOL.releaseImg(imBtnPackageBig);
            TOOL.releaseImg(imBtnPackagePay);
            TOOL.releaseImg(imIconGoon);
            TOOL.releaseImg(imIconRestart);
            TOOL.releaseImg(imIconMenu);
            TOOL.releaseImg(imMcIconBackEffect);
            TOOL.releaseImg(imMcHand);

            TOOL.OutPut("pause>>>>>>>>>>>>>>>>>>>free End");
            isFreeEnd = true;
        }
    }

    @Override
    public void render(Canvas g, Paint paint, MC Mc) {
        if (show == false || isRenderStart == false)
            return;
        // Stays false until the end of this method, so FreeImage will not release bitmaps during
        // drawing.
        isRenderEnd = false;
        TOOL.OutPut("pause>>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
        // - 黑色半透明背景
        TOOL.paintRect(g, 0, 0, 1280, 720, 0xFF000000, 200, paint);
        // - 对话框
        TOOL.drawBitmap(g, imMcTwosBack, 328, 151, paint);
        TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
        // - 绘制文字
        TOOL.drawText(g, "游戏暂停", 640.0F, 205.0F, 40, Paint.Align.CENTER, 0xFF3FE4FC, 0xFF, paint);
        // 绘制按钮
        paintSfButton(g, imBtnCicleBack, 1, paint);// 继续游戏
        paintSfButton(g, imBtnCicleBack, 2, paint);// 重新开始
        paintSfButton(g, imBtnCicleBack, 3, paint);// 主菜单
        paintSfButton(g, imBtnPackageBig, 4, paint);// 背包
        paintSfButton(g, imBtnPackagePay, 5, paint);// 充值

        // Icons are drawn on top of the round button backgrounds at the same top-left positions as
        // buttons 1 to 3.
        TOOL.drawBitmap(g, imIconGoon, btnPositionData[1][0], btnPositionData[1][1], imIconGoon.getWidth(), imIconGoon.getHeight(), paint);
        TOOL.drawBitmap(g, imIconRestart, btnPositionData[2][0], btnPositionData[2][1], imIconRestart.getWidth(), imIconRestart.getHeight(), paint);
        TOOL.drawBitmap(g, imIconMenu, btnPositionData[3][0], btnPositionData[3][1], imIconMenu.getWidth(), imIconMenu.getHeight(), paint);

        // The hand cursor is not drawn while the tips, package or window popup is showing.
        if (!Data.instance.twosTips.show && !Data.instance.twosPackage.show && !Data.instance.twosWindow.show) {
            // Example: Option 2 and handFi 5 give handFs[5] = 2, so handFm[2] = {224, 0, 112, 72,
            // 0, 0}. The 112x72 region at (224, 0) of imMcHand is then drawn at (640, 326).
            TOOL.paintImage(g, imMcHand, btnPositionData[Option][0] + handFm[handFs[handFi]][4],//
                    btnPositionData[Option][1] + handFm[handFs[handFi]][5],//
                    handFm[handFs[handFi]][0], //
                    handFm[handFs[handFi]][1],//
                    handFm[handFs[handFi]][2],//
                    handFm[handFs[handFi]][3], paint);
        }
        TOOL.OutPut("pause>>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
        isRenderEnd = true;
    }

    @Override
    public void upData(MC Mc) {
        // - 更新闪闪部分
        if (hideTime1 <= 0) {
            if (toSmall1) {
                sfE1 -= 0.2f;
                if (sfE1 <= 0.1f) {
                    sfE1 = 0.1f;
                    toSmall1 = false;
                    starX1 = MathUtils.ranNumInt(300, 360);
                    starY1 = MathUtils.ranNumInt(290, 340);
                    hideTime1 = MathUtils.ranNumInt(20, 40);
                }
            } else {
                sfE1 += 0.2f;
                if (sfE1 >= 1.0f) {
                    sfE1 = 1.0f;
                    toSmall1 = true;
                }
            }
        } else {
            // The wait is clamped at 0, so the pulse branch runs from the next tick.
            hideTime1--;
            if (hideTime1 <= 0) {
                hideTime1 = 0;
            }
        }

        // Same cycle for the second star, using its own x band.
        if (hideTime2 <= 0) {
            if (toSmall2) {
                sfE2 -= 0.2f;
                if (sfE2 <= 0.1f) {
                    sfE2 = 0.1f;
                    toSmall2 = false;
                    starX2 = MathUtils.ranNumInt(440, 500);
                    starY2 = MathUtils.ranNumInt(290, 340);
                    hideTime2 = MathUtils.ranNumInt(20, 40);
                }
            } else {
                sfE2 += 0.2f;
                if (sfE2 >= 1.0f) {
                    sfE2 = 1.0f;
                    toSmall2 = true;
                }
            }
        } else {
            hideTime2--;
            if (hideTime2 <= 0) {
                hideTime2 = 0;
            }
        }

        // Advances the hand animation one step per tick, wrapping after the last of the 12
        // entries.
        handFi++;
        if (handFi > handFs.length - 1) {
            handFi = 0;
        }
        // Calls FreeImage from the update loop once freeing has begun and no frame is being drawn.
        if (isFreeStart && isRenderEnd) {
            FreeImage();
        }

    }

    @Override
    public void ComeFace(MC Mc, int _intype) {
        Intype = _intype;
        // The face that was current is recorded before switching to the pause face.
        eFace = FaceManager.CanvasIndex;
        byte[] draw = {1, 1, 1, 2};
        Mc.Face.GotoFace(draw, FaceManager.Face_Pause);
    }

    @Override
    public void keyPressed(int pkey, MC Mc) {
        // Navigation map: the round buttons 1–3 form the top row, package (4) and pay (5) form the
        // bottom row, and back (0) sits above. Up from 1–3 goes to 0, and up from 4 or 5 goes to
        // 1. Down from 1 or 2 goes to 4, and down from 3 goes to 5. Left and right wrap within
        // each row, so right goes 1→2→3→1. Any arrow from 0 goes to 1.
        switch (pkey) {
            case KEY.MY_KEY_UP:// 上
                switch (Option) {
                    case 0:
                        Option = 1;
                        break;
                    case 1:
                        Option = 0;
                        break;
                    case 2:
                        Option = 0;
                        break;
                    case 3:
                        Option = 0;
                        break;
                    case 4:
                        Option = 1;
                        break;
                    case 5:
                        Option = 1;
                        break;
                }
                break;
            case KEY.MY_KEY_DOWN:// 下
                switch (Option) {
                    case 0:
                        Option = 1;
                        break;
                    case 1:
                        Option = 4;
                        break;
                    case 2:
                        Option = 4;
                        break;
                    case 3:
                        Option = 5;
                        break;
                    case 4:
                        Option = 1;
                        break;
                    case 5:
                        Option = 1;
                        break;
                }
                break;
            case KEY.MY_KEY_LEFT:// 左

                switch (Option) {
                    case 0:
                        Option = 1;
                        break;
                    case 1:
                        Option = 3;
                        break;
                    case 2:
                        Option = 1;
                        break;
                    case 3:
                        Option = 2;
                        break;
                    case 4:
                        Option = 5;
                        break;
                    case 5:
                        Option = 4;
                        break;
                }
                break;
            case KEY.MY_KEY_RIGHT:// 右

                switch (Option) {
                    case 0:
                        Option = 1;
                        break;
                    case 1:
                        Option = 2;
                        break;
                    case 2:
                        Option = 3;
                        break;
                    case 3:
                        Option = 1;
                        break;
                    case 4:
                        Option = 5;
                        break;
                    case 5:
                        Option = 4;
                        break;
                }
                break;
            case KEY.MY_KEY_ENTER:// 确认
                // The click sound plays before the action, so it is heard even when the action
                // leaves this face.
                SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK,0,0,1);
                enterFun(Option);
                break;
            case KEY.MY_KEY_BACK:// 返回
                exitFun();
                break;
        }

    }

    @Override
    public void enterFun(int _option) {
        // Option is stored so that a call from outside keyPressed also leaves the hand on the
        // chosen button.
        Option = _option;
        switch (Option) {
            // Back (0) and resume (1) both close the pause face and set game state 0.
            case 0:// 继续游戏
            case 1:// 继续游戏
                ExitFace(Data.instance);
                Data.instance.Face.Game.setGameState(0);
                break;
            case 2:// 重新开始
                ExitFace(Data.instance);
                // Restart closes this face and re-enters the game face with type 0.
                Data.instance.Face.Game.ComeFace(Data.instance, 0);
                break;
            case 3:// 结束游戏
                ExitFace(Data.instance);
                // The main-menu button closes this face and opens the dialog face rather than
                // leaving directly.
                Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
                break;
            case 4:// 游戏背包
            case 5:// 充值
                // The package and pay buttons open the twosPackage popup on top of the pause face
                // without closing it, passing 14 for option 4 and 15 for option 5. While the popup
                // shows, render hides the hand.
                Data.instance.twosPackage.Show(0, 0, Option == 4 ? 14 : 15);
                break;
        }
    }

    @Override
    public void exitFun() {
        // The back key gives the same result as resume, except that show is cleared first so this
        // face stops drawing at once.
        show = false;
        Data.instance.Face.Game.setGameState(0);
        ExitFace(Data.instance);
    }
}
