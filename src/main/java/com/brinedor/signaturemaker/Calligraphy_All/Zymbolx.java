/*
 * Hosts six symbol tabs in a ViewPager with a SmartTabLayout strip and a banner ad, and passes a
 * chosen symbol back to the calling activity. As a Symbols_Callback, it receives the symbol's
 * group, number and array count through symbols_data. It then sends them as String extras with
 * RESULT_OK and closes.
 */
package com.brinedor.signaturemaker.Calligraphy_All;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brinedor.signaturemaker.Calligraphy;
import com.brinedor.signaturemaker.Fragments.Cauple;
import com.brinedor.signaturemaker.Fragments.Extra_Fragment;
import com.brinedor.signaturemaker.Fragments.Famouse_People;
import com.brinedor.signaturemaker.Fragments.Feaders;
import com.brinedor.signaturemaker.Fragments.Heartz;
import com.brinedor.signaturemaker.Fragments.Stock;
import com.brinedor.signaturemaker.Interfaces.Symbols_Callback;
import com.brinedor.signaturemaker.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class Zymbolx extends AppCompatActivity implements Symbols_Callback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zymbolx);
        MobileAds.initialize(this, getResources().getString(R.string.banner_adid));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Tabs are listed in the same order as the asset subfolders Bg_Grid_Adapter reads for
        // codes 2 to 7: hertz, famous_ppl, xtra, cauple, strauk, feaders.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("Heart", Heartz.class)
                .add("Famous People", Famouse_People.class)
                .add("Extra", Extra_Fragment.class)
                .add("Couple", Cauple.class)
                .add("Stroke",Stock.class)
                .add("Feathers",Feaders.class)
                .create());


        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        // Binding the tab strip must follow setAdapter, since the strip builds its tabs from the
        // pager's adapter.
        viewPagerTab.setViewPager(viewPager);

    }


    @Override
    public void symbols_data(int sym_iden, int sym_number, int array_count) {
        // Logs the group and number only; array_count is left out of the log.
        Log.d("vvbbvv", String.valueOf(sym_iden) + "\n"+ String.valueOf(sym_number)+"\n------------");
        Intent intent=new Intent(Zymbolx.this,Calligraphy.class);
        // All three values are sent as Strings; for example, group 2 and number 5 become "2" and
        // "5".
        intent.putExtra("sym_iden",String.valueOf(sym_iden));
        intent.putExtra("sym_number",String.valueOf(sym_number));
        intent.putExtra("array_count",String.valueOf(array_count));
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        // Backing out only runs the default handling, which finishes without setting a result, so
        // the caller receives RESULT_CANCELED.
        super.onBackPressed();

    }
}
