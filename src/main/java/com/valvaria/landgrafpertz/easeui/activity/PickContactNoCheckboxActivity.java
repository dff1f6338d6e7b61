/*
 * Shows the stored contacts in an alphabetical list with a sidebar for jumping between initials,
 * and returns the tapped contact's username as the activity result. The contacts are read from
 * HXHelper once in onCreate. Four placeholder entries are filtered out, and the rest are sorted
 * before the adapter is built on the list. A tap goes through onListItemClick, which subclasses
 * override to act on the pick instead.
 */
package com.valvaria.landgrafpertz.easeui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PickContactNoCheckboxActivity extends com.valvaria.landgrafpertz.modules.BaseActivity {

    private ListView listView;
    private EaseSidebar sidebar;

    /** contact list adapter */
    protected EaseContactAdapter contactAdapter;
    /** contacts to be displayed */
    private List<EaseUser> contactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uqi_activity_pick_contact_no_checkbox);

        listView = (ListView) findViewById(R.id.list);
        sidebar = (EaseSidebar) findViewById(R.id.sidebar);
        sidebar.setListView(listView);

        contactList = new ArrayList<EaseUser>();
        // The list is filled and sorted before the adapter is built on it.
        getContactList();

        //init adapter
        contactAdapter = new EaseContactAdapter(this, R.layout.ease_row_contact, contactList);
        listView.setAdapter(contactAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(position);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Default behaviour for a tap: finish with RESULT_OK and the contact's username under
     * "username". Subclasses replace this hook.
     */
    protected void onListItemClick(int position) {
        setResult(RESULT_OK, new Intent().putExtra("username", contactAdapter.getItem(position).getUsername()));
        finish();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Clears the list first, so calling it again does not add duplicates. Entries keyed by the
     * four fixed item keys are skipped, so only real contacts are listed.
     */
    private void getContactList() {
        contactList.clear();
        Map<String, EaseUser> users = HXHelper.getInstance().getContactList();
        Iterator<Map.Entry<String, EaseUser>> iterator = users.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, EaseUser> entry = iterator.next();
            if (!entry.getKey().equals("item_new_friends")
                    && !entry.getKey().equals("item_groups")
                    && !entry.getKey().equals("item_chatroom")
                    && !entry.getKey().equals("item_robots"))
                contactList.add(entry.getValue());
        }

        // 排序(按首字母, "#"排最后)
        Collections.sort(contactList, new Comparator<EaseUser>() {
            // Orders by initial letter, with "#" after every letter, and by nick within the same
            // initial. For example, initials "B", "#", "A" sort to A, B, #. Two users both under
            // "A" are ordered by comparing their nicks.
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNick().compareTo(rhs.getNick());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }
            }
        });
    }
}
