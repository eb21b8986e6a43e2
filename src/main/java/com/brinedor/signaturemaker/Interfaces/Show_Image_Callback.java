/*
 * Declares one callback taking a position and a list of image strings.
 */
package com.brinedor.signaturemaker.Interfaces;

import java.util.ArrayList;

public interface Show_Image_Callback {

    public void image_click_callback(int position, ArrayList<String> imagesArray);

}
