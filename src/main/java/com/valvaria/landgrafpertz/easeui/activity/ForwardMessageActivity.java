/*
 * Lets the user pick a contact from the inherited list and forward a message to them. The message
 * id arrives as the "forward_msg_id" intent extra. A tap asks for confirmation by name. On
 * confirm, any open chat screen is closed and a new chat screen opens for the chosen user,
 * carrying the same message id; then this picker finishes.
 */
package com.valvaria.landgrafpertz.easeui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.valvaria.landgrafpertz.R;

public class ForwardMessageActivity extends PickContactNoCheckboxActivity {
    private String forward_msg_id;
    private EaseUser selectUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");
    }

    @Override
    protected void onListItemClick(int position) {
        // The chosen contact is kept in a field so the dialog callback can read it after the user
        // answers.
        selectUser = contactAdapter.getItem(position);
        new EaseAlertDialog(this, null, getString(R.string.confirm_forward_to, selectUser.getNick()), null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    if (selectUser == null) {
                        return;
                    }
                    try {
                        // Any exception from closing the current chat screen is ignored, so the
                        // forward still goes ahead.
                        ChatActivity.activityInstance.finish();
                    } catch (Exception e) {
                    }

                    Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
                    intent.putExtra("userId", selectUser.getUsername());
                    intent.putExtra("forward_msg_id", forward_msg_id);
                    startActivity(intent);
                    finish();
                }
            }

        }, true).show();
    }

}
