/*
 * Checks the main screen's message tab against the Hyphenate conversation store. setUp starts
 * StandInServer, seeds SpUtil with the platform, company and IM user name the main screen reads,
 * and logs the client in as that user. The test opens the tab while it is empty, fakes three
 * messages from two senders and waits until the server lookup saves one sender as a contact. It
 * then leaves the tab and comes back so the list reloads with names, last messages and unread
 * counts. Last, it clicks a row and checks the chat intent.
 */
package com.valvaria.landgrafpertz.easeui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.easeui.activity.ChatActivity;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConversationListFragmentTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // what the sign-in leaves for the main screen
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PLATFORMID, "1");
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.COMPANYID, "1");
        // The same name as the login below, so the stored user and the client's current user
        // agree.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.IM_USERNAME, "seller05");
        EMClient.getInstance().login("seller05", "123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Unlike the receive in ChatActivityTest, this does not idle the looper, so the test idles
     * once after a batch.
     */
    private static void receive(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void messageTabListsConversationsWithUnreadCountsAndOpensTheChat() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        main.findViewById(R.id.rb_main_message).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = main.findViewById(R.id.lv_conversations);
        // Before any message arrives, the adapter is empty and the empty-state text is shown.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_conversation).getVisibility());

        receive("buyer08", "明天到货吗");
        receive("kh_hongda", "你好");
        receive("kh_hongda", "有前刹车片吗");
        ShadowLooper.idleMainLooper();
        // the list asks the server who the senders are; a known one is saved as a contact
        Wait.until("the sender's contact", () -> HXHelper.getInstance().getContactList().containsKey("kh_hongda"));
        // Switching away and back makes the tab load its rows again, now with the saved contact;
        // the list read earlier is the same view and is read again.
        main.findViewById(R.id.rb_main_home).performClick();
        main.findViewById(R.id.rb_main_message).performClick();
        ShadowLooper.idleMainLooper();

        // Three messages make two conversations. kh_hongda, which wrote last, is first and shows
        // its latest text and 2 unread.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("[浦口宏达汽修]王师傅", text(first, R.id.tv_conversation_name));
        assertEquals("有前刹车片吗", text(first, R.id.tv_conversation_message));
        assertEquals("2", text(first, R.id.tv_unread_msg_number));
        // A sender with no contact entry is listed by its user name.
        assertEquals("buyer08", text(list.getAdapter().getView(1, null, list), R.id.tv_conversation_name));

        list.performItemClick(first, 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kh_hongda", chat.getStringExtra("userId"));
        // The default 0 of getIntExtra would show up here if the extra were missing.
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }
}
