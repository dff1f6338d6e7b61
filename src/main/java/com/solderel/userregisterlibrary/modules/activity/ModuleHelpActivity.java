/*
 * Shows a help screen built from the activity_module_help layout, and gives its toolbar the title
 * 帮助 through the shared setToolBar helper when initEventAndData runs.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.support.v7.widget.Toolbar;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.base.SimpleActivity;

/**
 * 帮助介绍
 */

public class ModuleHelpActivity extends SimpleActivity{
    @Override
    protected int getLayout() {
        return R.layout.activity_module_help;
    }

    @Override
    protected void initEventAndData() {
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(mToolBar, "帮助");

    }
}
