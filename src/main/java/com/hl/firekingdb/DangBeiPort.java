/*
 * Starts the DangBei payment screen for one of sixteen fixed products and keeps the pending
 * purchase in one shared instance. pay() stores the product index and extra value and closes
 * isCanPay; MID.onActivityResult later reads them back to grant or cancel the item and reopens
 * isCanPay.
 */
package com.hl.firekingdb;

import android.app.Activity;
import android.content.Intent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;

public class DangBeiPort {
    private static DangBeiPort port = null;
    /**
     * While false, pay() returns at once, so only one purchase can be pending.
     */
    public boolean isCanPay;
    /**
     * Product row of the pending purchase, read back when the result arrives.
     */
    public int payId;
    /**
     * Passed through unchanged to GameData.successPay on success.
     */
    public int payEts;
    public int showSplashAdTimes;

    public DangBeiPort() {
        this.isCanPay = true;
        this.payId = 0;
        this.payEts = 0;
        this.showSplashAdTimes = 0;
    }

    public static DangBeiPort getInstance() {
        // Lazily created; this shared instance is how the result handler finds the same payId.
        if (DangBeiPort.port == null) {
            DangBeiPort.port = new DangBeiPort();
        }
        return DangBeiPort.port;
    }

    public void init(final Activity _activity) {
    }

    public void pay(final Activity _context, final int _id, final int _ets) {
        if (this.isCanPay) {
            System.out.println("\u652f\u4ed8\u5f00\u59cb");
            this.isCanPay = false;
            this.payId = _id;
            this.payEts = _ets;
            // Each row is name, price string and description, selected by _id, which must lie
            // between 0 and 15.
            final String[][] PayDatasTmp = { { "\u94bb\u77f3200", "2", "\u83b7\u5f97\u94bb\u77f3200" }, { "\u94bb\u77f3700", "5", "\u83b7\u5f97\u94bb\u77f3700" }, { "\u94bb\u77f31300", "10", "\u83b7\u5f97\u94bb\u77f31300" }, { "\u89d2\u8272\u4e00\u952e\u6ee1\u7ea7", "10", "\u89d2\u8272\u4e00\u952e\u6ee1\u7ea7" }, { "\u9053\u5177\u4e00\u952e\u6ee1\u7ea7", "10", "\u9053\u5177\u4e00\u952e\u6ee1\u7ea7" }, { "\u6bc1\u706d\u8005", "10", "\u83b7\u5f97\u6bc1\u706d\u8005" }, { "\u96f7\u7535\u517d", "10", "\u83b7\u5f97\u96f7\u7535\u517d" }, { "VIP\u7b7e\u5230", "1", "\u83b7\u5f97VIP\u7b7e\u5230\u5956\u52b1" }, { "\u89e3\u9501\u6311\u6218\u6a21\u5f0f", "5", "\u89e3\u9501\u6311\u6218\u6a21\u5f0f" }, { "\u9000\u51fa\u5927\u793c\u5305", "6", "\u83b7\u5f97\u9000\u51fa\u5927\u793c\u5305" }, { "\u66b4\u529b\u8fc7\u5173", "10", "\u66b4\u529b\u8fc7\u5173" }, { "\u590d\u6d3b", "2", "\u590d\u6d3b\u5e76\u7ee7\u7eed\u6e38\u620f" }, { "\u7ea2\u5305", "10", "\u83b7\u5f97\u7ea2\u5305" }, { "\u8f6c\u76d8\u62bd\u5956", "10", "\u83b7\u5f97\u8f6c\u76d8\u62bd\u5956\u6b21\u6570" }, { "\u8c6a\u534e\u793c\u5305", "20", "\u83b7\u5f97\u8c6a\u534e\u793c\u5305" }, { "\u9996\u5145\u793c\u5305", "15", "\u83b7\u5f97\u9996\u5145\u793c\u5305" } };
            final Intent intent = new Intent();
            intent.setClass(_context, DangBeiPayActivity.class);
            // For example, _id 3 sends the product id "hl3".
            intent.putExtra("PID", "hl" + _id);
            intent.putExtra("Pname", PayDatasTmp[_id][0]);
            intent.putExtra("Pprice", PayDatasTmp[_id][1]);
            intent.putExtra("Pdesc", PayDatasTmp[_id][2]);
            intent.putExtra("Pchannel", "dangbei");
            System.out.println("PID = " + _id);
            System.out.println("Pname = " + PayDatasTmp[_id][0]);
            System.out.println("Pprice = " + PayDatasTmp[_id][1]);
            System.out.println("Pdesc = " + PayDatasTmp[_id][2]);
            System.out.println("Pchannel = dangbei");
            // Request code 0 is the one MID.onActivityResult checks; this returns before the
            // payment completes.
            _context.startActivityForResult(intent, 0);
            System.out.println("\u652f\u4ed8\u7ed3\u675f");
        }
    }
}
