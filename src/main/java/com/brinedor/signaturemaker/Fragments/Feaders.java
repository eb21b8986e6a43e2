/*
 * Lists 34 image file names in a grid and forwards each tap to the hosting activity. onCreateView
 * inflates the layout, attaches a Bg_Grid_Adapter built from feaders_images and the number 7, and
 * casts the activity to Symbols_Callback, so the activity must implement that interface. A tap
 * sends 7, the 0-based position and 34.
 */
package com.brinedor.signaturemaker.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brinedor.signaturemaker.Adapters.Bg_Grid_Adapter;
import com.brinedor.signaturemaker.Interfaces.Symbols_Callback;
import com.brinedor.signaturemaker.R;

public class Feaders extends Fragment {
    GridView bg_grid_view;
    Bg_Grid_Adapter bg_grid_adapter;  
    /**
     * Public and static, so it can be read without a fragment instance. Here positions follow the
     * names: position 0 is "r1.png" and position 33 is "r34.png".
     */
    public static String[] feaders_images={"r1.png","r2.png","r3.png","r4.png","r5.png",
            "r6.png","r7.png","r8.png","r9.png","r10.png","r11.png",
            "r12.png","r13.png","r14.png","r15.png","r16.png","r17.png",
            "r18.png","r19.png","r20.png","r21.png","r22.png","r23.png",
            "r24.png","r25.png","r26.png","r27.png","r28.png","r29.png",
            "r30.png","r31.png","r32.png","r33.png","r34.png",};
    Symbols_Callback symbols_callback;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.feaders_fragment_layout,container,false);

        bg_grid_view=(GridView)v.findViewById(R.id.bg_grid_view);
        bg_grid_adapter=new Bg_Grid_Adapter(getActivity(),feaders_images,7);
        bg_grid_view.setAdapter(bg_grid_adapter);
        // Runs on each view creation, so the listener below reaches the activity that currently
        // hosts the fragment.
        symbols_callback=(Symbols_Callback) getActivity();

        bg_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                symbols_callback.symbols_data(7,position,feaders_images.length);
            }
        });


        return v;
    }
}
