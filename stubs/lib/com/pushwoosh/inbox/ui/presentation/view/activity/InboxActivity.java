// Stand-in for Pushwoosh's inbox screen (not served by any registry here; a push service, not rebuilt),
// started by AccountRootViewController: the inbox is always empty, so it shows the bar title and the
// empty-list text and image set in PushwooshInboxStyle. The manifest that starts it declares it.
package com.pushwoosh.inbox.ui.presentation.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pushwoosh.inbox.ui.PushwooshInboxStyle;

public class InboxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        TextView bar = new TextView(this);
        bar.setText(PushwooshInboxStyle.barTitle);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        bar.setPadding(padding, padding, padding, padding);
        bar.setTextColor(PushwooshInboxStyle.barTextColor != null ? PushwooshInboxStyle.barTextColor : Color.BLACK);
        bar.setBackgroundColor(PushwooshInboxStyle.barBackgroundColor != null ? PushwooshInboxStyle.barBackgroundColor : Color.WHITE);

        TextView empty = new TextView(this);
        empty.setText(PushwooshInboxStyle.listEmptyText);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(padding, padding, padding, padding);
        empty.setCompoundDrawablePadding(padding);
        if (PushwooshInboxStyle.listEmptyImage != 0) {
            empty.setCompoundDrawablesWithIntrinsicBounds(0, PushwooshInboxStyle.listEmptyImage, 0, 0);
        }

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.WHITE);
        screen.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        screen.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(screen);
        if (PushwooshInboxStyle.barTitle != null) setTitle(PushwooshInboxStyle.barTitle);
    }
}
