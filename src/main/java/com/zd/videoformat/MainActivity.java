/*
 * Switches the content frame between the home fragment and the command fragment as the tab group's
 * checked button changes. Each fragment is added the first time its tab is chosen, and after that
 * it is only hidden and shown.
 */
package com.zd.videoformat;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.zd.videoformat.fragment.CommandFragment;
import com.zd.videoformat.fragment.HomeFragment;

/**
 * Launcher: the home screen, and the FFmpeg command screen on the second tab. Tabs are shown and
 * hidden rather than replaced, so each keeps its state.
 */
public class MainActivity extends Activity implements RadioGroup.OnCheckedChangeListener {

    private final Fragment homeFragment = HomeFragment.newInstance();
    private final Fragment commandFragment = CommandFragment.newInstance();
    /**
     * Starts as the home fragment to match the add in onCreate, so the first tab change hides the
     * right fragment.
     */
    private Fragment current = homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The commit runs asynchronously, so the home grid exists only after the main looper has
        // run it.
        getFragmentManager().beginTransaction().add(R.id.content_fl, homeFragment).commit();
        ((RadioGroup) findViewById(R.id.tab_rg)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction().hide(current);
        // Any checked id other than the home button selects the command fragment.
        current = checkedId == R.id.tab_home_rb ? homeFragment : commandFragment;
        if (!current.isAdded()) {
            transaction.add(R.id.content_fl, current);
        }
        transaction.show(current).commit();
    }
}
