/*
 * Fragment whose view is the inflated navigation_sliding_menu layout, kept in the public
 * panel_view field once onCreateView has run.
 */
package com.obravio.liveinternetspedmetr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LeftPanel extends Fragment {

    public View panel_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel_view = inflater.inflate(R.layout.navigation_sliding_menu, container, false);

        return panel_view;
    }
}
