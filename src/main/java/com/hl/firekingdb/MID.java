/*
 * Hosts the game as a full-screen landscape activity whose only view is MC, and links Android
 * events to the game's shared state. It records the screen size in Global before MC is built and
 * sends keys to the open pop-up or to the face named by FaceManager.CanvasIndex. Payment results
 * become grants or cancellations through GameData and DangBeiPort. Pause, stop and phone-call
 * events save the current face into id and write 70 to Data.canvasIndex, which onRestart and the
 * call listener check later; GameData.GameRunning is cleared on pause and stop and set again on
 * resume.
 */
package com.hl.firekingdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceManager;
import com.hl.Util.HomeWatcherReceiver;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class MID extends Activity {
    /**
     * Set in the constructor so the exit dialog's button can reach this activity statically.
     */
    public static MID mid;
    public static MC mc;
    /**
     * Face index saved on pause or on a call-state change; it decides whether music restarts and
     * what Data.canvasIndex is restored to.
     */
    public int id;
    private HomeWatcherReceiver mHomeKeyReceiver;

    public MID() {
        this.mHomeKeyReceiver = null;
        MID.mid = this;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onCreate start");
        super.onCreate(savedInstanceState);
        // Feature 1 removes the title bar, flag 1024 makes the window full screen and orientation
        // 0 is landscape.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        this.setRequestedOrientation(0);
        final DisplayMetrics wh = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(wh);
        // Must be filled before MC is created, because MC scales drawing and touches by these
        // sizes.
        Global.SJ_SW = wh.widthPixels;
        Global.SJ_SH = wh.heightPixels;
        final TelephonyManager mTelephonyMgr = (TelephonyManager) this.getSystemService("phone");
        // Event mask 32 subscribes to call-state changes, which TeleListener receives.
        mTelephonyMgr.listen(new TeleListener(), 32);
        MID.mc = new MC(this);
        this.setContentView(MID.mc);
        // Comes after new MC because MC's constructor is what sets Data.context.
        this.registerHomeKeyReceiver(Data.context);
    }

    public void showSplashAd() {
        final Intent intent = new Intent(this, SplashAdActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches DangBeiPort.pay and -1 is RESULT_OK; any other result leaves
        // isCanPay unchanged.
        if (requestCode == 0 && resultCode == -1) {
            System.out.println("\u652f\u4ed8\u8fd4\u56de");
            final Bundle bundle = data.getExtras();
            final int back = bundle.getInt("back");
            System.out.println("back = " + back);
            final String Out_trade_no = bundle.getString("Out_trade_no");
            System.out.println("out_trade_no = " + Out_trade_no);
            // back 1 grants the stored product and extra value through successPay; any other value
            // cancels the stored payId.
            switch (back) {
                case 1: {
                    System.out.println("\u652f\u4ed8\u6210\u529f\uff0c\u5f00\u59cb\u53d1\u653e\u9053\u5177\u7ed9\u73a9\u5bb6");
                    GameData.successPay(DangBeiPort.getInstance().payId, DangBeiPort.getInstance().payEts);
                    break;
                }
                default: {
                    System.out.println("\u652f\u4ed8\u5931\u8d25\uff0c\u5f00\u59cb\u5904\u7406\u5931\u8d25\u903b\u8f91");
                    GameData.cancelFun(DangBeiPort.getInstance().payId);
                    break;
                }
            }
            // This is the only place the shown code reopens DangBeiPort.pay after a purchase.
            DangBeiPort.getInstance().isCanPay = true;
        }
    }

    private void registerHomeKeyReceiver(final Context context) {
        this.mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        context.registerReceiver(this.mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(final Context context) {
        if (this.mHomeKeyReceiver != null) {
            context.unregisterReceiver(this.mHomeKeyReceiver);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onStart start");
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onStart end");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onRestart start");
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onRestart run0 " + GameData.GameRunning);
        // 70 is what onPause and onStop leave in Data.canvasIndex; music restarts unless the saved
        // face index was 6, and Data.canvasIndex itself is not reset here.
        if (Data.canvasIndex == 70) {
            GameData.GameRunning = true;
            switch (this.id) {
                case 6: {
                    break;
                }
                default: {
                    MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
                    break;
                }
            }
        }
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onRestart run1 " + GameData.GameRunning);
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onRestart end");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onResume start");
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onResume run0 " + GameData.GameRunning);
        // Set unconditionally, so the game runs after any resume even when onRestart's check did
        // not pass.
        GameData.GameRunning = true;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onResume run1 " + GameData.GameRunning);
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onResume end");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onPause start");
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onPause run0 " + GameData.GameRunning);
        // The face is saved before Data.canvasIndex is overwritten so the call listener can put it
        // back later.
        this.id = FaceManager.CanvasIndex;
        Data.canvasIndex = 70;
        MediaUtil.getDis().pauseAll();
        GameData.GameRunning = false;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onPause run1 " + GameData.GameRunning);
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onPause end");
    }

    @Override
    protected void onStop() {
        super.onStop();
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onStop start");
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onStop run0 " + GameData.GameRunning);
        Data.canvasIndex = 70;
        MediaUtil.getDis().pauseAll();
        GameData.GameRunning = false;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onStop run1 " + GameData.GameRunning);
        TOOL.OutPut(">>>>>>>>>>>>>>>>>onStop end");
    }

    @Override
    public boolean onKeyDown(final int pkey, final KeyEvent keyevent) {
        boolean flag = true;
        int key = KEY.keyTransform(pkey);
        System.out.println("key = >>>>>>>>>>>>>>>>" + key);
        // Home, menu and power keys, and every key while Data.newGuideStep is below 23, skip all
        // dispatch and are reported as handled.
        if (key != KeyEvent.KEYCODE_HOME && key != KeyEvent.KEYCODE_MENU && key != KeyEvent.KEYCODE_POWER && Data.newGuideStep >= 23) {
            // Back closes the topmost pop-up first, in the order tips, window, package, and only
            // then asks the current face to exit; it returns true without calling super.
            if (key == KeyEvent.KEYCODE_BACK) {
                if (mc.twosTips.show) {
                    mc.twosTips.exitFun();
                }
                else if (mc.twosWindow.show) {
                    mc.twosWindow.exitFun();
                }
                else if (mc.twosPackage.show) {
                    mc.twosPackage.exitFun();
                }
                else {
                    switch (FaceManager.CanvasIndex) {
                        case FaceManager.Face_Menu: {
                            mc.Face.Menu.exitFun();
                            break;
                        }
                        case FaceManager.Face_Game: {
                            mc.Face.Game.exitFun();
                            break;
                        }
                        case FaceManager.Face_Select: {
                            mc.Face.select.exitFun();
                            break;
                        }
                        case FaceManager.Face_Help: {
                            mc.Face.Help.exitFun();
                            break;
                        }
                        case FaceManager.Face_ChooseLv: {
                            mc.Face.ChooseLv.exitFun();
                            break;
                        }
                        case FaceManager.Face_Shop: {
                            mc.Face.Shop.exitFun();
                            break;
                        }
                        case FaceManager.Face_Pays: {
                            mc.Face.Pays.exitFun();
                            break;
                        }
                        case FaceManager.Face_DIALOG: {
                            mc.Face.Dialog.exitFun();
                            break;
                        }
                        case FaceManager.Face_Rank: {
                            mc.Face.rank.exitFun();
                            break;
                        }
                        case FaceManager.Face_PetShop: {
                            mc.Face.PetShop.exitFun();
                            break;
                        }
                    }
                }
            }
            else if (mc.twosTips.show) {
                mc.twosTips.keyPressed(key, mc);
                flag = super.onKeyDown(key, keyevent);
            }
            else if (mc.twosWindow.show) {
                mc.twosWindow.keyPressed(key, mc);
                flag = super.onKeyDown(key, keyevent);
            }
            else if (mc.twosPackage.show) {
                mc.twosPackage.keyPressed(key, mc);
                flag = super.onKeyDown(key, keyevent);
            }
            else {
                // Faces with no case here ignore the key, but it still reaches super.
                switch (FaceManager.CanvasIndex) {
                    case FaceManager.Face_Menu: {
                        mc.Face.Menu.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_Game: {
                        mc.Face.Game.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_Select: {
                        mc.Face.select.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_Past: {
                        mc.Face.Past.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_Fail: {
                        mc.Face.lose.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_ChooseLv: {
                        mc.Face.ChooseLv.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_Shop: {
                        mc.Face.Shop.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_Pays: {
                        mc.Face.Pays.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_Pause: {
                        mc.Face.Pass.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_DIALOG: {
                        mc.Face.Dialog.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_Rank: {
                        mc.Face.rank.keyPressed(key, mc);
                        break;
                    }
                    case FaceManager.Face_PetShop: {
                        mc.Face.PetShop.keyPressed(key, mc);
                        break;
                    }

                }
                flag = super.onKeyDown(key, keyevent);
            }
        }
        return flag;
    }

    @Override
    public boolean onKeyUp(final int pkey, final KeyEvent keyEvent) {
        final int key = KEY.keyTransform(pkey);
        boolean flag = false;
        if (mc.twosTips.show) {
            mc.twosTips.keyRelease(key, mc);
            flag = super.onKeyUp(key, keyEvent);
        }
        else if (mc.twosWindow.show) {
            mc.twosWindow.keyRelease(key, mc);
            flag = super.onKeyUp(key, keyEvent);
        }
        else if (mc.twosPackage.show) {
            mc.twosPackage.keyRelease(key, mc);
            flag = super.onKeyUp(key, keyEvent);
        }
        else {
            switch (FaceManager.CanvasIndex) {
                case FaceManager.Face_Game: {
                    mc.Face.Game.keyRelease(key, mc);
                    break;
                }
            }
            flag = super.onKeyUp(key, keyEvent);
        }
        return flag;
    }

    @Override
    public void onDestroy() {
        // Saves game data and releases audio before System.exit ends the whole process, so nothing
        // runs after this call.
        super.onDestroy();
        Data.SaveData();
        MediaUtil.getDis().releaseAll();
        SoundUtil.getDis().release();
        this.unregisterHomeKeyReceiver(Data.context);
        System.exit(0);
    }

    /**
     * Confirm-exit dialog built on Data.context; the neutral button calls onDestroy directly,
     * which saves and exits the process, while the positive button only closes the dialog.
     */
    public void exitTs() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Data.context);
        builder.setTitle("\u53cb\u60c5\u63d0\u793a\uff01\uff01\uff01");
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage("\u662f\u5426\u51b3\u5b9a\u79bb\u5f00\u6e38\u620f\uff1f");
        builder.setNeutralButton("\u6b8b\u5fcd\u9000\u51fa", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                MID.mid.onDestroy();
            }
        });
        builder.setPositiveButton("\u518d\u73a9\u4e00\u4f1a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Repeats onPause's bookkeeping on call-state changes without stopping the game or audio; any
     * state other than those listed puts the saved face back into Data.canvasIndex if 70 is still
     * there.
     */
    class TeleListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(final int state, final String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                default: {
                    if (Data.canvasIndex == 70) {
                        Data.canvasIndex = MID.this.id;
                        break;
                    }
                    break;
                }
                case 2:
                case 1:
                case 0: {
                    // Idle (0) lands here too, together with ringing (1) and off-hook (2), so even
                    // a call ending writes 70.
                    MID.this.id = FaceManager.CanvasIndex;
                    Data.canvasIndex = 70;
                    break;
                }
            }
        }
    }
}
