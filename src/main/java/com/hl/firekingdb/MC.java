/*
 * Runs the game loop on its own thread and routes touches to the UI layers. Each frame is drawn at
 * a fixed 1280x720 into an off-screen bitmap and then scaled onto the real screen, whose size MID
 * stores in Global; touch points are scaled the other way. Face is drawn at the bottom and global
 * effects on top, while touches go first to the three pop-ups, then the guide, then Face.
 * GameData.GameRunning gates only Face's update; the loop itself never stops.
 */
package com.hl.firekingdb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceManager;
import com.hl.Face.KeysHint;
import com.hl.Tooltip.FaceGlobalEffect;
import com.hl.Tooltip.FaceItemTwos;
import com.hl.Tooltip.FaceTwos;
import com.hl.Tooltip.FaceTwosPackage;
import com.hl.Tooltip.NewGuide;
import com.hl.Tooltip.WARN;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

/**
     * 子游戏类
     *
     */
public class MC extends SurfaceView implements Runnable {
    public static MID mid;
    private Bitmap buf;
    private SurfaceHolder holder;
    private Canvas canvas;
    private Canvas buf_g;
    public boolean Game;
    public int timeIndex;
    private byte Gc_Time;
    public KeysHint Hint;
    public WARN Warn;
    public FaceManager Face;
    public FaceGlobalEffect Effect;
    public FaceTwos twosWindow;
    public FaceItemTwos twosTips;
    public FaceTwosPackage twosPackage;
    public NewGuide guide;
    public int offsetX;
    public int offsetY;
    public int interval;
    int tempCanvasIndex;
    private float pointX1;
    private float pointY1;
    private float pointX2;
    private float pointY2;

    /**
     * initAndroid must run first because it publishes Data.context, which InitDatas reads, and the
     * thread starts last so run() sees every field already set.
     */
    public MC(final Context _context) {
        super(_context);
        this.Game = false;
        this.Gc_Time = 40;
        this.initAndroid(_context);
        this.initSound();
        this.InitClass();
        this.InitDatas();
        this.InitImage();
        new Thread(this).start();
    }

    public void InitClass() {
        System.out.println("\u8bfb\u53d6\u6570\u636e");
        Data.LoadData();
        this.Hint = new KeysHint();
        this.Warn = new WARN();
        this.Face = new FaceManager();
        this.Effect = new FaceGlobalEffect();
        this.twosWindow = new FaceTwos();
        this.twosTips = new FaceItemTwos();
        this.twosPackage = new FaceTwosPackage();
        this.guide = new NewGuide();
        this.Face.InitClass(this);
    }

    public void InitDatas() {
        this.timeIndex = 20;
        Global.version = "\u7248\u672c:" + TOOL.getVersionName(Data.context);
    }

    public void InitImage() {
    }

    private void initAndroid(final Context _context) {
        Data.instance = this;
        Data.context = _context;
        this.holder = this.getHolder();
        this.setFocusable(true);
        this.setKeepScreenOn(true);
        // All drawing uses these 1280x720 logical coordinates whatever the device screen.
        this.buf = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        this.buf_g = new Canvas(this.buf);
    }

    public void initSound() {
        MediaUtil.getDis().initMedia();
        SoundUtil.getDis().initSound();
    }

    /**
     * Later calls paint over earlier ones, so the guide and effects show above the pop-ups and
     * Face.
     */
    public void render(final Canvas g) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        this.Face.render(g, paint, this);
        this.twosPackage.render(g, paint, this);
        this.twosTips.render(g, paint, this);
        this.twosWindow.render(g, paint, this);
        this.Warn.render(g, paint);
        this.guide.render(g, paint, this);
        this.Effect.render(g, paint);
    }

    @Override
    public void run() {
        // Each pass may trigger garbage collection, draws into buf and blits it to the screen,
        // then updates every layer and sleeps out the rest of a 50 ms frame, about 20 frames per
        // second.
        while (true) {
            if (this.holder != null) {
                final long st = System.currentTimeMillis();
                this.clearing();
                this.render(this.buf_g);
                // lockCanvas returns null while the surface is not ready; the frame is then drawn
                // but not shown.
                this.canvas = this.holder.lockCanvas();
                if (this.canvas != null) {
                    // For example, on a 1920x1080 screen each logical pixel covers 1.5 device
                    // pixels.
                    this.canvas.drawBitmap(this.buf, null, new Rect(0, 0, Global.SJ_SW, Global.SJ_SH), new Paint());
                    this.holder.unlockCanvasAndPost(this.canvas);
                }
                // Only updating and sleeping are inside this try; an exception is logged and the
                // loop goes on with the next frame.
                try {
                    if (GameData.GameRunning) {
                        this.Face.upData(this);
                    }
                    this.Warn.upData();
                    this.Effect.upData();
                    this.twosPackage.upData(this);
                    this.twosTips.upData(this);
                    this.twosWindow.upData(this);
                    this.updateHand();
                    this.guide.upData(this);
                    final long et = System.currentTimeMillis();
                    // Example: a frame that took 18 ms sleeps 32 ms, and a frame over 50 ms starts
                    // the next one at once.
                    if (et - st < 50L) {
                        Thread.sleep(50L - et + st);
                    }
                }
                catch (Exception e) {
                    TOOL.OutPut("Mc happend error ,error info is " + e.getMessage());
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        this.updatePoint(e);
        // Masking with 0xFF strips the pointer index, leaving the plain action: 0 down, 1 up, 2
        // move, 5 second finger down, 6 second finger up.
        switch (e.getAction() & 0xFF) {
            case 6: {
                // Second-finger down and up go only to Face with the pointX2 pair, and are dropped
                // while a pop-up is open or the guide holds input; moves follow the same rule with
                // pointX1.
                if (!this.twosTips.show && !this.twosWindow.show && !this.twosPackage.show && (this.guide.guideEnd || !Data.instance.Face.Menu.hasGet || !this.guide.getCurFaceDoneNew())) {
                    this.Face.onTouchUp(this.pointX2, this.pointY2);
                    break;
                }
                break;
            }
            case 5: {
                if (!this.twosTips.show && !this.twosWindow.show && !this.twosPackage.show && (this.guide.guideEnd || !Data.instance.Face.Menu.hasGet || !this.guide.getCurFaceDoneNew())) {
                    this.Face.onTouchDown(this.pointX2, this.pointY2);
                    break;
                }
                break;
            }
            case 2: {
                if (!this.twosTips.show && !this.twosWindow.show && !this.twosPackage.show && (this.guide.guideEnd || !Data.instance.Face.Menu.hasGet || !this.guide.getCurFaceDoneNew())) {
                    this.Face.onTouchMove(this.pointX1, this.pointY1);
                    break;
                }
                break;
            }
            // Primary touches go to the first open pop-up in the order tips, window, package;
            // otherwise to the guide when it is unfinished, the menu's hasGet is set and the
            // current face is done; otherwise to Face.
            case 1: {
                if (this.twosTips.show) {
                    this.twosTips.onTouchUp(this.pointX1, this.pointY1);
                    break;
                }
                if (this.twosWindow.show) {
                    this.twosWindow.onTouchUp(this.pointX1, this.pointY1);
                    break;
                }
                if (this.twosPackage.show) {
                    this.twosPackage.onTouchUp(this.pointX1, this.pointY1);
                    break;
                }
                if (!this.guide.guideEnd && Data.instance.Face.Menu.hasGet && this.guide.getCurFaceDoneNew()) {
                    this.guide.onTouchUp(this.pointX1, this.pointY1);
                    break;
                }
                this.Face.onTouchUp(this.pointX1, this.pointY1);
                break;
            }
            case 0: {
                if (this.twosTips.show) {
                    this.twosTips.onTouchDown(this.pointX1, this.pointY1);
                    break;
                }
                if (this.twosWindow.show) {
                    this.twosWindow.onTouchDown(this.pointX1, this.pointY1);
                    break;
                }
                if (this.twosPackage.show) {
                    this.twosPackage.onTouchDown(this.pointX1, this.pointY1);
                    break;
                }
                if (!this.guide.guideEnd && Data.instance.Face.Menu.hasGet && this.guide.getCurFaceDoneNew()) {
                    this.guide.onTouchDown(this.pointX1, this.pointY1);
                    break;
                }
                this.Face.onTouchDown(this.pointX1, this.pointY1);
                break;
            }
        }
        return true;
    }

    /**
     * Converts the touch at the action's index from screen pixels to 1280x720 space; for example,
     * on a 1920x1080 screen (960, 540) becomes (640, 360).
     */
    private void updatePoint(final MotionEvent e) {
        final int index = e.getActionIndex();
        // pointX2 changes only while exactly two pointers are down, and both pairs then get the
        // same point.
        if (e.getPointerCount() == 2) {
            this.pointX2 = e.getX(index);
            this.pointY2 = e.getY(index);
            this.pointX2 = 1280.0f * this.pointX2 / Global.SJ_SW;
            this.pointY2 = 720.0f * this.pointY2 / Global.SJ_SH;
        }
        this.pointX1 = e.getX(index);
        this.pointY1 = e.getY(index);
        this.pointX1 = 1280.0f * this.pointX1 / Global.SJ_SW;
        this.pointY1 = 720.0f * this.pointY1 / Global.SJ_SH;
    }

    private void clearing() {
        // Starting at 40, the counter reaches -1 on the 41st frame, so gc runs about every two
        // seconds at 50 ms per frame.
        --this.Gc_Time;
        if (this.Gc_Time < 0) {
            this.Gc_Time = 40;
            System.gc();
        }
    }

    /**
     * interval counts 1 to 6 and wraps; the offsets become 0 at 3 and 5 at 6, giving a six-frame
     * cycle.
     */
    private void updateHand() {
        ++this.interval;
        switch (this.interval) {
            case 3: {
                this.offsetX = 0;
                this.offsetY = 0;
                break;
            }
            case 6: {
                this.offsetX = 5;
                this.offsetY = 5;
                break;
            }
        }
        if (this.interval >= 6) {
            this.interval = 0;
        }
    }
}
