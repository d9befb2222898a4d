package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the billing SDK's pay activity, which can't be had here. It reads the order
 * (PID, Pname, Pprice, Pdesc, Pchannel), answers RESULT_OK with "back" 0 (unpaid) and an
 * "Out_trade_no", and finishes. Only a test's own call to answerPaid(true) makes it answer
 * "back" 1 (paid).
 */
public class DangBeiPayActivity extends Activity {
    private static boolean paid;

    /** For tests only: the answer every following order gets. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent order = getIntent();
        String pid = order.getStringExtra("PID");
        System.out.println("order " + pid + " " + order.getStringExtra("Pname") + " "
                + order.getStringExtra("Pprice") + " " + order.getStringExtra("Pdesc") + " "
                + order.getStringExtra("Pchannel") + (paid ? ": paid" : ": unpaid"));
        Intent result = new Intent();
        result.putExtra("back", paid ? 1 : 0);
        result.putExtra("Out_trade_no", pid + "-" + System.currentTimeMillis());
        setResult(RESULT_OK, result);
        finish();
    }
}
