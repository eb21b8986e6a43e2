/*
 * Lets the user type text, preview it in a chosen font and color, and send it back to the calling
 * activity. Typing in the EditText mirrors into main_txt, and tapping a grid cell loads that font
 * into the preview and records its index in font_pos. The color dialog updates myColor and the
 * preview color. The tick button returns the text, font index and color as String extras, but only
 * when the text is non-empty.
 */
package com.brinedor.signaturemaker.Calligraphy_All;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brinedor.signaturemaker.Adapters.Font_Adapter;
import com.brinedor.signaturemaker.Calligraphy;
import com.brinedor.signaturemaker.Color_Pickers.ColorPickerDialog;
import com.brinedor.signaturemaker.R;

public class Fonts_Activity extends AppCompatActivity {
    /**
     * Asset base names under "allfonti/". Some numbers are skipped, so an index differs from the
     * number in the name; for example, index 9 is "font_11".
     */
    public static String allFonts[]={"font_1","font_2","font_3","font_4","font_5","font_6",
            "font_7","font_8","font_9","font_11","font_12","font_13","font_14","font_15",
            "font_16","font_17","font_18","font_19","font_20","font_21","font_22","font_24",
            "font_25","font_26","font_28","font_29","font_30","font_31","font_32","font_33",
            "font_34","font_35","font_36","font_37","font_39","font_40","font_41","font_42",
            "font_43","font_44"};
    ImageView back_btn,key_down,tick_btn,c_picker;
    ColorPickerDialog colorPickerDialog;
    GridView fonts_grid;
    Font_Adapter grid_adapter;
    Typeface typeface;
    TextView main_txt;
    EditText ed;
    String ed_String;
    /**
     * Starts at 1 to match the preview typeface loaded from allFonts[1] in onCreate, so confirming
     * without tapping a font returns "1".
     */
    int font_pos=1;
    /**
     * Initial color handed to the picker dialog. myColor starts at the same value, so confirming
     * without picking a color returns black.
     */
    int init_color=Color.BLACK;
    int myColor=Color.BLACK;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fonts__job);
        // Asks for the soft keyboard to be shown when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        MobileAds.initialize(this, getResources().getString(R.string.banner_adid));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        fonts_grid=(GridView) findViewById(R.id.fonts_grid);
        main_txt=(TextView) findViewById(R.id.main_txt);
        ed=(EditText) findViewById(R.id.ed);
        key_down=(ImageView) findViewById(R.id.ke_down);
        back_btn=(ImageView) findViewById(R.id.back_btn);
        tick_btn=(ImageView) findViewById(R.id.tick_btn);
        c_picker=(ImageView)findViewById(R.id.c_picker);
        // Lets long preview text scroll inside main_txt.
        main_txt.setMovementMethod(new ScrollingMovementMethod());
        grid_adapter=new Font_Adapter(Fonts_Activity.this,allFonts);
        fonts_grid.setAdapter(grid_adapter);

        typeface=Typeface.createFromAsset(getAssets(),"allfonti/"+allFonts[1]+".ttf");
        main_txt.setTypeface(typeface);

        fonts_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 typeface=Typeface.createFromAsset(getAssets(),"allfonti/"+allFonts[position]+".ttf");
                main_txt.setTypeface(typeface);
                // The grid position, not the number in the font name, is what is returned as
                // font_pos.
                font_pos=position;

            }
        });

        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the preview follows the field's current text, including
                // when it becomes empty.
                ed_String=s.toString();
                main_txt.setText(ed_String);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tick_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field directly, so the check sees the latest text.
                String txt_c=ed.getText().toString();
                if (txt_c.length()>0){
                    Intent intent=new Intent(Fonts_Activity.this,Calligraphy.class);
                    intent.putExtra("txt_data",txt_c);
                    intent.putExtra("font_pos",String.valueOf(font_pos));
                    // The color int goes back as its decimal String; for example, black
                    // (0xFF000000) becomes "-16777216".
                    intent.putExtra("mycolor",String.valueOf(myColor));
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    Toast.makeText(Fonts_Activity.this,"Please type something first",Toast.LENGTH_SHORT).show();

                }

            }
        });
        c_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // colorPickerDialog is assigned further down in onCreate, which completes before
                // any click can run this.
                colorPickerDialog.show();
            }
        });

        colorPickerDialog=new ColorPickerDialog(Fonts_Activity.this, init_color, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                myColor=color;
                main_txt.setTextColor(myColor);
            }
        });
        key_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard only when some view has focus. The token comes from the
                // tapped button, which belongs to the same window.
                if (getCurrentFocus()!=null){
                    InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
            }
        });

    }
}
