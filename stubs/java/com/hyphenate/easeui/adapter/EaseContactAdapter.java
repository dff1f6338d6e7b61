/*
 * Stands in for the EaseUI chat kit's contact list adapter (the kit is not served by any registry).
 * Each row is the caller's layout: the TextView with id "name" shows the nick, and the view with id
 * "header", when the layout has one, shows the initial letter above the first contact of each
 * letter. The letters are the sections an EaseSidebar jumps to.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseContactAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {
    private final int resource;
    private final LayoutInflater inflater;

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
    }

    private int id(String name) {
        return getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(resource, parent, false);
        EaseUser user = getItem(position);
        int nameId = id("name");
        View nameView = nameId != 0 ? view.findViewById(nameId) : null;
        if (nameView == null && view instanceof TextView) {
            nameView = view;
        }
        if (nameView instanceof TextView) {
            ((TextView) nameView).setText(user.getNick());
        }
        int headerId = id("header");
        View headerView = headerId != 0 ? view.findViewById(headerId) : null;
        if (headerView instanceof TextView) {
            String letter = user.getInitialLetter();
            if (position == 0 || !letter.equals(getItem(position - 1).getInitialLetter())) {
                ((TextView) headerView).setText(letter);
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /** The initial letters of the contacts, in list order, each once. */
    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<String>();
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getInitialLetter();
            if (!sections.contains(letter)) {
                sections.add(letter);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Object[] sections = getSections();
        if (sectionIndex < 0 || sectionIndex >= sections.length) {
            return -1;
        }
        for (int i = 0; i < getCount(); i++) {
            if (sections[sectionIndex].equals(getItem(i).getInitialLetter())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        Object[] sections = getSections();
        String letter = getItem(position).getInitialLetter();
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(letter)) {
                return i;
            }
        }
        return 0;
    }
}
